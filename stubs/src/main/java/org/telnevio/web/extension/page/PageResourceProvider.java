// Stand-in for the base portal framework.
package org.telnevio.web.extension.page;

public interface PageResourceProvider {

    String getPageName();
}
