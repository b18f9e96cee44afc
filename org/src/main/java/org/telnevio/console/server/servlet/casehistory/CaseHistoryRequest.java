/*
 * Reads the case history export parameters from an HTTP request. p_date_from and p_date_to are
 * required and read as epoch milliseconds. p_apps_id and p_cases_id are optional and must be
 * positive to count. The locale and the API session come from HttpServletRequestAccessor.
 */
package org.telnevio.console.server.servlet.casehistory;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.telnevio.console.common.server.login.HttpServletRequestAccessor;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n;

public class CaseHistoryRequest extends HttpServletRequestAccessor {

    private HttpServletRequest request;

    public CaseHistoryRequest(HttpServletRequest request) {
        super(request);
        this.request = request;
    }

    public Date getFromDate() {
        return parseDate(request.getParameter("p_date_from"));
    }

    public Date getToDate() {
        return parseDate(request.getParameter("p_date_to"));
    }

    public long getAppsId() {
        return getId("p_apps_id");
    }

    public long getCasesId() {
        return getId("p_cases_id");
    }

    /**
     * Missing, non-numeric, zero or negative values all give -1; for example p_apps_id=42 gives 42
     * and p_apps_id=0 gives -1.
     */
    private long getId(String token) {
        long id = parseLong(request.getParameter(token));
        if (id > 0) {
            return id;
        } else {
            return -1;
        }
    }

    private long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * A missing or empty value throws IllegalArgumentException with a message localized to the
     * request locale. A non-numeric value throws NumberFormatException from Long.parseLong.
     */
    private Date parseDate(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(AbstractI18n.___2("Request must contain p_date_from and p_date_to parameters.", AbstractI18n.LOCALE.valueOf(getLocale())));
        }
        return new Date(Long.parseLong(value));
    }

}
