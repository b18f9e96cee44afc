// Stand-in for the process engine.
package org.telnevio.engine.platform;

import org.telnevio.engine.exception.NotFoundException;

public class TenantNotFoundException extends NotFoundException {
    public TenantNotFoundException(String message) { super(message); }
}
