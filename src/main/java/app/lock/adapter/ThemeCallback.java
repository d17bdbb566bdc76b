/*
 * Declares no methods; ThemeAdapter keeps an instance in its public callback field.
 */
package app.lock.adapter;

public interface ThemeCallback {

}
