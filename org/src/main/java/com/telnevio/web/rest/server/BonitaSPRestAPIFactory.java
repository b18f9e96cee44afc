/*
 * Maps an (api, resource) pair taken from the REST URL to the API object that serves it. Pairs for
 * the extended resources are checked here first, and any pair this class does not match goes to
 * BonitaRestAPIFactory. BonitaSPRestAPIServlet returns this factory from
 * defineApplicatioFactoryServer. Each match builds a new API instance, so no API object is shared
 * between calls.
 */
package com.telnevio.web.rest.server;

import com.telnevio.web.rest.server.api.bpm.APICommand;
import com.telnevio.web.rest.server.api.bpm.APIProcessExt;
import com.telnevio.web.rest.server.api.bpm.cases.APIArchivedCaseExt;
import com.telnevio.web.rest.server.api.bpm.cases.APICaseExt;
import com.telnevio.web.rest.server.api.bpm.connector.APIConnectorFailure;
import com.telnevio.web.rest.server.api.bpm.connector.APIConnectorInstanceExt;
import com.telnevio.web.rest.server.api.bpm.flownode.APIFlowNodeExt;
import com.telnevio.web.rest.server.api.bpm.flownode.APIHumanTaskExt;
import com.telnevio.web.rest.server.api.bpm.flownode.APIManualTask;
import com.telnevio.web.rest.server.api.bpm.flownode.archive.APIArchivedHumanTaskExt;
import com.telnevio.web.rest.server.api.bpm.flownode.archive.APIArchivedManualTask;
import com.telnevio.web.rest.server.api.bpm.flownode.archive.APIArchivedTask;
import com.telnevio.web.rest.server.api.bpm.process.APIProcessConnectorExt;
import com.telnevio.web.rest.server.api.bpm.process.APIProcessParameterExt;
import com.telnevio.web.rest.server.api.bpm.process.APIProcessSupervisor;
import com.telnevio.web.rest.server.api.monitoring.APIMonitoring;
import com.telnevio.web.rest.server.api.monitoring.report.APIReport;
import com.telnevio.web.rest.server.api.platform.APIJvmDynamic;
import com.telnevio.web.rest.server.api.platform.APIJvmStatic;
import com.telnevio.web.rest.server.api.platform.APISystemProperty;
import com.telnevio.web.rest.server.api.platform.APITenant;
import com.telnevio.web.rest.server.api.profile.APIProfileExt;
import com.telnevio.web.rest.server.api.profile.entry.APIProfileEntryExt;
import com.telnevio.web.rest.server.api.system.APIFeature;
import com.telnevio.web.rest.server.api.system.APILicense;
import com.telnevio.web.rest.server.api.system.APILog;
import com.telnevio.web.rest.server.api.theme.APITheme;
import com.telnevio.web.rest.server.datastore.application.ApplicationDataStoreCreatorExt;
import com.telnevio.web.rest.server.datastore.bpm.flownode.APIArchivedFlowNodeExt;
import com.telnevio.web.rest.server.datastore.theme.ThemeInstallerFactory;

import org.telnevio.web.rest.server.BonitaRestAPIFactory;
import org.telnevio.web.rest.server.api.application.APIApplication;
import org.telnevio.web.rest.server.api.applicationpage.APIApplicationDataStoreFactory;
import org.telnevio.web.rest.server.framework.API;
import org.telnevio.web.toolkit.client.data.item.IItem;

public class BonitaSPRestAPIFactory extends BonitaRestAPIFactory {

    @Override
    public API<? extends IItem> defineApis(final String api, final String resource) {

        if ("bpm".equals(api)) {
            if ("command".equals(resource)) {
                return new APICommand();
            } else if ("flowNode".equals(resource)) {
                return new APIFlowNodeExt();
            } else if ("humanTask".equals(resource)) {
                return new APIHumanTaskExt();
            } else if ("manualTask".equals(resource)) {
                return new APIManualTask();
            } else if ("archivedManualTask".equals(resource)) {
                return new APIArchivedManualTask();
            } else if ("processConnector".equals(resource)) {
                return new APIProcessConnectorExt();
            } else if ("process".equals(resource)) {
                return new APIProcessExt();
            } else if ("processSupervisor".equals(resource)) {
                return new APIProcessSupervisor();
            } else if ("connectorInstance".equals(resource)) {
                return new APIConnectorInstanceExt();
            } else if ("connectorFailure".equals(resource)) {
                return new APIConnectorFailure();
            } else if ("archivedTask".equals(resource)) {
                return new APIArchivedTask();
            } else if ("case".equals(resource)) {
                return new APICaseExt();
            } else if ("archivedCase".equals(resource)) {
                return new APIArchivedCaseExt();
            } else if ("archivedFlowNode".equals(resource)) {
                return new APIArchivedFlowNodeExt();
            } else if ("archivedHumanTask".equals(resource)) {
                return new APIArchivedHumanTaskExt();
            } else if ("processParameter".equals(resource)) {
                return new APIProcessParameterExt();
            }

        } else if ("living".equals(api)) {

            if ("application".equals(resource)) {
                // The application API gets the extended data store creator, while its
                // applicationpage factory is the standard one from the base package.
                return new APIApplication(new ApplicationDataStoreCreatorExt(), new APIApplicationDataStoreFactory());
            }

        } else if ("system".equals(api)) {
            if ("log".equals(resource)) {
                return new APILog();
            } else if ("monitoring".equals(resource)) {
                return new APIMonitoring();

            } else if ("feature".equals(resource)) {
                return new APIFeature();

            } else if ("license".equals(resource)) {
                return new APILicense();
            }

        } else if ("monitoring".equals(api)) {

            if ("report".equals(resource)) {
                return new APIReport();
            }

        } else if ("platform".equals(api)) {
            if ("tenant".equals(resource)) {
                return new APITenant();
            } else if ("jvmStatic".equals(resource)) {
                return new APIJvmStatic();
            } else if ("jvmDynamic".equals(resource)) {
                return new APIJvmDynamic();
            } else if ("systemProperty".equals(resource)) {
                return new APISystemProperty();
            }
        } else if ("userXP".equals(api)) {
            if ("profile".equals(resource)) {
                return new APIProfileExt();
            } else if ("profileEntry".equals(resource)) {
                return new APIProfileEntryExt();
            } else if ("theme".equals(resource)) {
                // Each theme API gets its own new ThemeInstallerFactory.
                return new APITheme(new ThemeInstallerFactory());
            }
        } else if ("portal".equals(api)) {
            if ("profile".equals(resource)) {
                return new APIProfileExt();
            } else if ("profileEntry".equals(resource)) {
                return new APIProfileEntryExt();
            } else if ("theme".equals(resource)) {
                return new APITheme(new ThemeInstallerFactory());
            }
        }
        // This call handles every pair not returned above, including unknown api groups, unknown
        // resources within a known group and null arguments.
        return super.defineApis(api, resource);
    }
}
