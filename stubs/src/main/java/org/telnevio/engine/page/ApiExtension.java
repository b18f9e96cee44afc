// Stand-in for the process engine.
package org.telnevio.engine.page;

import java.io.Serializable;

public class ApiExtension implements Serializable {

    private String method;
    private String pathTemplate;
    private String className;
    private transient Page page;

    ApiExtension() {
    }

    public ApiExtension(final Page page, final ApiExtension declared) {
        this.page = page;
        method = declared.method;
        pathTemplate = declared.pathTemplate;
        className = declared.className;
    }

    public String getMethod() {
        return method;
    }

    public String getPathTemplate() {
        return pathTemplate;
    }

    public String getClassName() {
        return className;
    }

    public Page getPage() {
        return page;
    }
}
