// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.profile;

import java.util.*;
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

    public BonitaPageItem getPage(String token) {
        return PAGES.stream().filter(page -> page.getToken().equals(token)).findFirst()
                .orElseThrow(() -> new APIItemNotFoundException("page", APIID.makeAPIID(token)));
    }
}
