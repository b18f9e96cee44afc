// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.profile;

import java.util.Arrays;
import java.util.List;

import org.telnevio.web.rest.model.portal.profile.BonitaPageItem;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;

public class PageLister {

    private static final List<BonitaPageItem> PAGES = Arrays.asList(
            new BonitaPageItem("caselistinguser", "Case list", "Cases"),
            new BonitaPageItem("caselistingadmin", "Case list (administrator)", "Cases"),
            new BonitaPageItem("tasklistinguser", "Task list", "Tasks"),
            new BonitaPageItem("tasklistingadmin", "Task list (administrator)", "Tasks"),
            new BonitaPageItem("processlistinguser", "Process list", "Processes"),
            new BonitaPageItem("processlistingadmin", "Process list (administrator)", "Processes"),
            new BonitaPageItem("userlistingadmin", "User list", "Users"),
            new BonitaPageItem("profilelisting", "Profile list", "Profiles"),
            new BonitaPageItem("reportlistingadminext", "Report list", "Reports"),
            new BonitaPageItem("thememoredetailsadminext", "Theme", "Look & Feel"));

    public BonitaPageItem getPage(final String token) {
        for (final BonitaPageItem page : PAGES) {
            if (page.getToken().equals(token)) {
                return page;
            }
        }
        throw new APIItemNotFoundException("page", APIID.makeAPIID(token));
    }
}
