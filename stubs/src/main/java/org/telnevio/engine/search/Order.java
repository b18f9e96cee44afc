// Stand-in for the process engine.
package org.telnevio.engine.search;

public enum Order {
    ASC, DESC
}
