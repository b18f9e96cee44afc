// Stand-in for the process engine.
package org.telnevio.engine.api;

import org.telnevio.engine.page.*;
import org.telnevio.engine.exception.NotFoundException;
import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.session.APISession;

public class PageAPI extends EngineApi {
    public PageAPI(APISession session) { super(session); }

    public Page getPage(long id) throws PageNotFoundException {
        return found(t().pages, p -> p.getId() == id, () -> new PageNotFoundException("Page " + id + " not found"));
    }

    public Page getPageByName(String name) throws PageNotFoundException {
        return found(t().pages, p -> p.getName().equals(name), () -> new PageNotFoundException("Page " + name + " not found"));
    }

    public PageURL resolvePageOrURL(String key) throws NotFoundException {
        PageMapping mapping = found(t().pageMappings, m -> m.getKey().equals(key), () -> new NotFoundException("No page mapping for " + key));
        return new PageURL(mapping.getUrl(), mapping.getPageId());
    }

    public ApiExtension getApiExtension(String method, String path) throws NotFoundException {
        for (Page page : t().pages) {
            for (ApiExtension extension : page.getApiExtensions()) {
                if (extension.getMethod().equalsIgnoreCase(method) && trim(extension.getPathTemplate()).equals(trim(path))) {
                    return new ApiExtension(page, extension);
                }
            }
        }
        throw new NotFoundException("No API extension answers " + method + " " + path);
    }

    private static String trim(String path) { return path.replaceAll("^/+|/+$", ""); }
}
