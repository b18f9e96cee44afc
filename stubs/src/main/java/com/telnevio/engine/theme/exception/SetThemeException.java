// Stand-in for the process engine.
package com.telnevio.engine.theme.exception;

import org.telnevio.engine.exception.BonitaException;

public class SetThemeException extends BonitaException {
    public SetThemeException(String message) { super(message); }
}
