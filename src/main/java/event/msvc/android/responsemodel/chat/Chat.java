package event.msvc.android.responsemodel.chat;

/**
 * A chat message for HelpDeskAdapter.add; carries nothing yet.
 */
public class Chat {
}
