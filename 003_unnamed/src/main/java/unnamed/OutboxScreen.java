package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

/**
 * Message list for the outbox: adds edit, delete and send-all commands while a message is
 * selected, and removes them otherwise.
 */
public final class OutboxScreen extends MessageListScreen {

    private Command editCommand;
    private Command deleteCommand;
    private Command sendAllCommand;

    public OutboxScreen(Vector list) {
        super(list);
    }

    public String getHeading() {
        return AppContext.get().OUTBOX;
    }

    public void addDefaultCommands() {
        addCommand(Navigator.backCommand);
        addCommand(Navigator.exitCommand);
    }

    public void addMessageCommands() {

        addCommand(editCommand);
        addCommand(deleteCommand);
        addCommand(sendAllCommand);
        defaultCommand = editCommand;

    }

    public void removeMessageCommands() {
        removeCommand(editCommand);
        removeCommand(deleteCommand);
        removeCommand(sendAllCommand);
        defaultCommand = null;

    }

    /**
     * Exit goes back, while back reshows the current screen in mode 1.
     */
    public void commandAction(Command c, Displayable d) {

        if (c == Navigator.exitCommand) {
            Navigator.goBack();
        } else if (c == Navigator.backCommand) {
            Navigator.show(Navigator.currentScreen(), 1);
        } else if (c == editCommand) {
            // Title is reset and the repaint flushed before switching, so the old heading is not
            // left drawn.
            setTitle(AppContext.get().appTitle);
            repaint();
            serviceRepaints();

            // The editor is opened on the selected message with empty text
            Navigator.show(getSelectedMessage(), "");
            Navigator.show(this, Navigator.getRootMenu().editorScreen);
        } else if (c == deleteCommand) {
            // Deletion only happens through the confirm listener, bound to the message selected
            // now, not when confirmed.
            Navigator.show(new ConfirmDialog(
                AppContext.get().DELETE_MESSAGE,
                AppContext.get().DEL_QUESTION,
                new DeleteConfirmListener(getSelectedMessage())), this);
        } else if (c == sendAllCommand) {
            Navigator.goBack();
            Navigator.showView(Navigator.VIEW_MAIN);
        }
    }

    public void initCommands() {
        // Priorities make edit the first item command, send-all second and delete last.
        deleteCommand = new Command(AppContext.get().DELETE, Command.ITEM, 10);
        editCommand = new Command(AppContext.get().EDIT, Command.ITEM, 1);
        sendAllCommand = new Command(AppContext.get().SEND_ALL, Command.ITEM, 2);
    }
}
