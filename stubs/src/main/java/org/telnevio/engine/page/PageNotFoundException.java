// Stand-in for the process engine.
package org.telnevio.engine.page;

import org.telnevio.engine.exception.NotFoundException;

public class PageNotFoundException extends NotFoundException {
    public PageNotFoundException(String message) { super(message); }
}
