package handler;

/**
 * Handler a language option row is bound to. The row's binding keeps it and calls nothing on
 * it; the list that shows the rows reacts to the radio buttons itself.
 */
public interface OptionHandler {
}
