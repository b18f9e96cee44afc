// Stand-in for the process engine.
package com.telnevio.engine.profile;

public enum ImportPolicy {
    DELETE_EXISTING, REPLACE_DUPLICATES, FAIL_ON_DUPLICATES, IGNORE_DUPLICATES
}
