/*
 * Outbox list screen: it creates edit, delete and send-all commands, adds or removes them as one
 * set, and routes each command to the Controller. Edit opens the editor on the selected message,
 * delete asks for confirmation first, and send all returns to the main view. initCommands must run
 * before addMessageCommands, because the command fields start out null.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

public final class OutboxScreen extends MessageListScreen {

    private Command editCommand;
    private Command deleteCommand;
    private Command sendAllCommand;

    public OutboxScreen(Vector list) {
        super(list);
    }

    public String getHeading() {
        return Texts.getInstance().OUTBOX;
    }

    public void addDefaultCommands() {
        addCommand(Controller.backCommand);
        addCommand(Controller.exitCommand);
    }

    public void addMessageCommands() {

        addCommand(editCommand);
        addCommand(deleteCommand);
        addCommand(sendAllCommand);
        // Edit becomes the screen's default command until removeMessageCommands clears it again.
        defaultCommand = editCommand;

    }

    public void removeMessageCommands() {
        removeCommand(editCommand);
        removeCommand(deleteCommand);
        removeCommand(sendAllCommand);
        defaultCommand = null;

    }

    public void commandAction(Command c, Displayable d) {

        if (c == Controller.exitCommand) {
            Controller.goBack();
        } else if (c == Controller.backCommand) {
            Controller.show(Controller.currentScreen(), 1);
        } else if (c == editCommand) {
            // The title is reset, and serviceRepaints forces the repaint to finish before control
            // passes to the editor.
            setTitle(Texts.getInstance().appTitle);
            repaint();
            serviceRepaints();

            // The editor is opened on the selected message with empty text
            Controller.show(getSelectedMessage(), "");
            Controller.show(Controller.getRootMenu().editorScreen, this);
        } else if (c == deleteCommand) {
            Controller.show(new ConfirmForm(
                Texts.getInstance().DELETE_MESSAGE,
                Texts.getInstance().DEL_QUESTION,
                new DeleteConfirmListener(getSelectedMessage())), this);
        } else if (c == sendAllCommand) {
            // Send all leaves this screen first, then shows the main view.
            Controller.goBack();
            Controller.showView(Controller.VIEW_MAIN);
        }
    }

    public void initCommands() {
        // Priorities 1, 2 and 10 list edit first, then send all, then delete.
        deleteCommand = new Command(Texts.getInstance().DELETE, Command.ITEM, 10);
        editCommand = new Command(Texts.getInstance().EDIT, Command.ITEM, 1);
        sendAllCommand = new Command(Texts.getInstance().SEND_ALL, Command.ITEM, 2);
    }
}
