// Stand-in for the process engine.
package com.telnevio.engine.theme.exception;

import org.telnevio.engine.exception.BonitaException;

public class RestoreThemeException extends BonitaException {
    public RestoreThemeException(String message) { super(message); }
}
