/*
 * Gives access to an HTML form as a single string.
 */
package org.telnevio.reporting.form;

public interface HtmlRenderer {

    public String getHtmlForm();

}
