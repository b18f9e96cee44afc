// Stand-in for the process engine.
package org.telnevio.engine.form;

import org.telnevio.engine.exception.NotFoundException;

public class FormMappingNotFoundException extends NotFoundException {
    public FormMappingNotFoundException(String message) { super(message); }
}
