// Stand-in for the process engine.
package org.telnevio.engine.expression;

import java.io.Serializable;

public class Expression implements Serializable {
    private long id;
    private String name;
    private String content;
    private String expressionType = "TYPE_CONSTANT";
    private String returnType = "java.lang.String";

    public long getId() { return id; }
    public String getName() { return name; }
    public String getContent() { return content; }
    public String getExpressionType() { return expressionType; }
    public String getReturnType() { return returnType; }
}
