/*
 * Unchecked exception that carries only a message, so callers needn't declare it.
 */
package com.obnevio.hackfest.exception;

public class BadRequestException  extends RuntimeException{

	private static final long serialVersionUID = 1L;

	public BadRequestException(String message) {
		
		super(message);
	}

}
