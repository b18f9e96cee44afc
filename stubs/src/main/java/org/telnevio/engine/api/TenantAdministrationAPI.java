// Stand-in for the process engine.
package org.telnevio.engine.api;

import org.w3c.dom.*;
import org.telnevio.engine.impl.*;
import org.telnevio.engine.business.data.*;
import java.util.*;
import org.telnevio.engine.api.result.ExecutionResult;
import org.telnevio.engine.exception.InvalidXMLException;
import org.telnevio.engine.session.APISession;
import org.telnevio.engine.tenant.TenantResource;
import org.xml.sax.SAXException;
import com.telnevio.engine.business.data.BDMAccessControlException;

public class TenantAdministrationAPI extends EngineApi {
    public TenantAdministrationAPI(APISession session) { super(session); }

    public ExecutionResult validateBDMAccessControl(byte[] content) throws InvalidXMLException {
        Element root;
        try {
            root = Xml.parse(content);
        } catch (SAXException e) {
            throw new InvalidXMLException("The access control file is not XML: " + e.getMessage());
        }
        List<String> messages = new ArrayList<>();
        NodeList elements = root.getElementsByTagName("*");
        for (int i = -1; i < elements.getLength(); i++) {
            String object = Xml.attribute(i < 0 ? root : (Element) elements.item(i), "businessObject");
            if (object != null && t().bdmObjects.stream().noneMatch(o -> o.equals(object) || o.endsWith("." + object))) {
                messages.add("The business object " + object + " is not in the business data model");
            }
        }
        return new ExecutionResult(messages);
    }

    public ExecutionResult installBDMAccessControl(byte[] content)
            throws BDMAccessControlException, InvalidXMLException, BusinessDataRepositoryDeploymentException {
        TenantData t = t();
        if (t.bdmObjects.isEmpty()) throw new BusinessDataRepositoryDeploymentException("No business data model is deployed on this tenant");
        ExecutionResult result = validateBDMAccessControl(content);
        if (!result.isOk()) throw new BDMAccessControlException("The access control file is not valid", result);
        t.bdmAccessControl = content.clone();
        t.bdmResource = new TenantResource(nextId(), "bdm_access_control.xml", "INSTALLED", new Date(), userId());
        return result;
    }

    public void uninstallBDMAccessControl() {
        TenantData t = t();
        t.bdmAccessControl = null;
        t.bdmResource = TenantResource.NONE;
    }

    public TenantResource getBDMAccessControlResource() { return t().bdmResource; }

    public byte[] getCurrentBDMAccessControlFile() throws BusinessDataRepositoryException {
        byte[] content = t().bdmAccessControl;
        if (content == null) throw new BusinessDataRepositoryException("No BDM access control is installed");
        return content.clone();
    }
}
