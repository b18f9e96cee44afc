// Stand-in for the process engine.
package org.telnevio.engine.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.telnevio.engine.api.result.ExecutionResult;
import org.telnevio.engine.business.data.BusinessDataRepositoryDeploymentException;
import org.telnevio.engine.business.data.BusinessDataRepositoryException;
import org.telnevio.engine.exception.InvalidXMLException;
import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.impl.TenantData;
import org.telnevio.engine.impl.Xml;
import org.telnevio.engine.session.APISession;
import org.telnevio.engine.tenant.TenantResource;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import com.telnevio.engine.business.data.BDMAccessControlException;

public class TenantAdministrationAPI extends EngineApi {

    public TenantAdministrationAPI(final APISession session) {
        super(session);
    }

    public ExecutionResult validateBDMAccessControl(final byte[] content) throws InvalidXMLException {
        final Element root;
        try {
            root = Xml.parse(content);
        } catch (final SAXException e) {
            throw new InvalidXMLException("The access control file is not XML: " + e.getMessage());
        }
        final List<String> messages = new ArrayList<>();
        final NodeList elements = root.getElementsByTagName("*");
        for (int i = -1; i < elements.getLength(); i++) {
            final String object = Xml.attribute(i < 0 ? root : (Element) elements.item(i), "businessObject");
            if (object != null && t().bdmObjects.stream().noneMatch(o -> o.equals(object) || o.endsWith("." + object))) {
                messages.add("The business object " + object + " is not in the business data model");
            }
        }
        return new ExecutionResult(messages);
    }

    public ExecutionResult installBDMAccessControl(final byte[] content)
            throws BDMAccessControlException, InvalidXMLException, BusinessDataRepositoryDeploymentException {
        final TenantData t = t();
        if (t.bdmObjects.isEmpty()) {
            throw new BusinessDataRepositoryDeploymentException("No business data model is deployed on this tenant");
        }
        final ExecutionResult result = validateBDMAccessControl(content);
        if (!result.isOk()) {
            throw new BDMAccessControlException("The access control file is not valid", result);
        }
        t.bdmAccessControl = content.clone();
        t.bdmResource = new TenantResource(nextId(), "bdm_access_control.xml", "INSTALLED", new Date(), userId());
        return result;
    }

    public void uninstallBDMAccessControl() {
        final TenantData t = t();
        t.bdmAccessControl = null;
        t.bdmResource = TenantResource.NONE;
    }

    public TenantResource getBDMAccessControlResource() {
        return t().bdmResource;
    }

    public byte[] getCurrentBDMAccessControlFile() throws BusinessDataRepositoryException {
        final byte[] content = t().bdmAccessControl;
        if (content == null) {
            throw new BusinessDataRepositoryException("No BDM access control is installed");
        }
        return content.clone();
    }
}
