package com.obnevio.hackfest.exception;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Answers a rejected request with 400 and the exception's message as the body.
 */
@RestControllerAdvice
public class BadRequestHandler {

	/**
	 * IllegalArgumentException is caught too, so one thrown anywhere below a controller also
	 * becomes a 400.
	 */
	@ExceptionHandler({BadRequestException.class, IllegalArgumentException.class})
	public ResponseEntity<?> handleBadRequest(RuntimeException e) {
		return new ResponseEntity<>(e.getMessage(), HttpStatus.BAD_REQUEST);
	}
}
