package com.telnevio.web.rest.server.api.deployer;

import org.telnevio.engine.page.Page;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.portal.profile.BonitaPageItem;
import org.telnevio.web.rest.server.engineclient.EngineAPIAccessor;
import org.telnevio.web.rest.server.engineclient.EngineClientFactory;
import org.telnevio.web.rest.server.engineclient.PageEngineClient;
import org.telnevio.web.rest.server.framework.Deployer;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.item.IItem;

/**
 * Builds the deployers of the project's items.
 */
public class DeployerFactoryExt {

    private final APISession apiSession;

    public DeployerFactoryExt(final APISession apiSession) {
        this.apiSession = apiSession;
    }

    /**
     * Deploys the custom page whose URL token is the value of the given attribute. A token that
     * names no page leaves the attribute as it is.
     */
    public Deployer createCustomPageDeployer(final String attribute) {
        return new Deployer() {

            @Override
            public String getDeployedAttribute() {
                return attribute;
            }

            @Override
            public void deployIn(final IItem item) {
                final String token = item.getAttributeValue(attribute);
                if (token == null) {
                    return;
                }
                try {
                    final PageEngineClient pageClient = new EngineClientFactory(new EngineAPIAccessor(apiSession)).createPageEngineClient();
                    final Page page = pageClient.getPageByUrlToken(token);
                    item.setDeploy(attribute, new BonitaPageItem(page.getName(), page.getDescription(), page.getDisplayName()));
                } catch (final APIItemNotFoundException e) {
                    // no such page: the token stays as it is
                }
            }
        };
    }
}
