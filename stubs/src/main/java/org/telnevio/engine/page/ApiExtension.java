// Stand-in for the process engine.
package org.telnevio.engine.page;

import java.io.Serializable;

public class ApiExtension implements Serializable {
    private String method;
    private String pathTemplate;
    private String className;
    private transient Page page;

    public String getMethod() { return method; }
    public String getPathTemplate() { return pathTemplate; }
    public String getClassName() { return className; }
    public Page getPage() { return page; }

    ApiExtension() {}

    public ApiExtension(Page page, ApiExtension declared) {
        this.page = page;
        method = declared.method;
        pathTemplate = declared.pathTemplate;
        className = declared.className;
    }
}
