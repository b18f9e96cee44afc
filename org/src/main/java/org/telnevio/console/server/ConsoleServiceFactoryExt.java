/*
 * Maps a service token to a new service instance. It handles the profile import token and the two
 * access control tokens, and delegates every other token to the base factory.
 */
package org.telnevio.console.server;

import org.telnevio.console.server.service.AccessControlInstallService;
import org.telnevio.console.server.service.AccessControlValidationService;
import org.telnevio.console.server.service.ProfilesImportService;
import org.telnevio.web.toolkit.server.Service;

public class ConsoleServiceFactoryExt extends ConsoleServiceFactory {

    @Override
    public Service getService(final String calledToolToken) {
        // Each match builds a fresh service, so no state carries over between calls. A null token
        // matches none of the constants and goes to the base factory.
        if (ProfilesImportService.TOKEN.equals(calledToolToken)) {
            return new ProfilesImportService();
        } else if (AccessControlInstallService.TOKEN.equals(calledToolToken)) {
            return new AccessControlInstallService();
        } else if (AccessControlValidationService.TOKEN.equals(calledToolToken)) {
            return new AccessControlValidationService();
        }
        return super.getService(calledToolToken);

    }
}
