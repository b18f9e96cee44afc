/*
 * Wraps one servlet request to read the caller's API session from its HTTP session and the report
 * name and format from request parameters.
 */
package org.telnevio.reporting.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.telnevio.engine.session.APISession;

public class RequestAccessor {

    public static final String API_SESSION_PARAM_KEY = "apiSession";
    
    private HttpServletRequest request;
    
    public RequestAccessor(HttpServletRequest request) {
        this.request = request;
    }

    public APISession getAPISession() {
        // getSession() creates a session when none exists, so a new caller gets null here rather
        // than an exception.
        HttpSession session = request.getSession();
        return (APISession) session.getAttribute(API_SESSION_PARAM_KEY);
    }

    /**
     * Returns null when the parameter is absent.
     */
    public String getReportName() {
        return request.getParameter("reportName");
    }
    
    public String getReportFormat() {
        return request.getParameter("reportFormat");
    }

}
