package app;

/**
 * What a Command (soft button or menu entry) calls when it is chosen: its id and its parameter.
 */
public interface ActionListener {

    /**
     * actionId tells apart entries sharing one listener; param may be null.
     */
    void perform(int actionId, Object param);
}
