// Stand-in for the process engine.
package org.telnevio.engine.form;

public enum FormMappingTarget {
    INTERNAL, URL, LEGACY, UNDEFINED, NONE
}
