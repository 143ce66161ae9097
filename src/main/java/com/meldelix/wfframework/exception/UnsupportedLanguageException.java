/*
 * A checked exception, so every caller of a method that declares it must catch or rethrow it.
 */
package com.meldelix.wfframework.exception;

/**
 * Reports a language code that no game language matches. The message is the unsupported code.
 */
public class UnsupportedLanguageException extends Exception {

	public UnsupportedLanguageException(String languageString) {
		super(languageString);
	}
}
