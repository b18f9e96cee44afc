// Stand-in for the process engine.
package com.telnevio.engine.business.data;

import java.util.Optional;

import org.telnevio.engine.api.result.ExecutionResult;
import org.telnevio.engine.exception.BonitaException;

public class BDMAccessControlException extends BonitaException {
    private final transient ExecutionResult validationResult;

    public BDMAccessControlException(String message, ExecutionResult validationResult) {
        super(message);
        this.validationResult = validationResult;
    }

    public Optional<ExecutionResult> getValidationResult() { return Optional.ofNullable(validationResult); }
}
