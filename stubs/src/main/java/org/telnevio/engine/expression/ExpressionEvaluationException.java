// Stand-in for the process engine.
package org.telnevio.engine.expression;

import org.telnevio.engine.exception.BonitaException;

public class ExpressionEvaluationException extends BonitaException {
    public ExpressionEvaluationException(String message) { super(message); }
}
