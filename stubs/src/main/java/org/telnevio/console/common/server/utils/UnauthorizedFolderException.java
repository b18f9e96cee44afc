// Stand-in for the base portal framework.
package org.telnevio.console.common.server.utils;

import java.io.IOException;

public class UnauthorizedFolderException extends IOException {

    private static final long serialVersionUID = 1L;

    public UnauthorizedFolderException(final String message) {
        super(message);
    }
}
