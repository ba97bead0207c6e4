/*
 * Unchecked exception that carries only a message, so callers needn't declare it.
 */
package com.obnevio.hackfest.exception;

public class TokenValidationException extends RuntimeException {
	public static final Long serialVersionUID=1L;

public TokenValidationException(String message) {
	super(message);
}
}
