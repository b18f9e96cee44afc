/*
 * Service servlet that resolves request tokens through the extended factory, so the added services
 * can be reached.
 */
package org.telnevio.console.server;

import org.telnevio.web.toolkit.server.servlet.ServiceServlet;

public class ConsoleServiceServletExt extends ServiceServlet {

    public ConsoleServiceServletExt() {
        super(new ConsoleServiceFactoryExt());
    }

}
