/*
 * Drives the quiz, feedback, question and help desk pages as a user would. It then checks both
 * what the screen says and what the backend recorded for each endpoint. Each test notes how many
 * bodies an endpoint had already received and compares only the ones after that, because the
 * backend and its records outlive single tests. Input that is missing or blank must produce a
 * toast and no post, and only then is valid input sent. The feedback test also sends once to a
 * local server that fails, so it can check that the page stays open to retry.
 */
package event.msvc.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import event.msvc.android.R;
import event.msvc.android.TestSupport;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Quiz, feedback, ask a question and help desk, each taking input as a user gives it and
 * the backend holding what was sent; empty input is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class InputPagesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.login(TestSupport.ONE_EVENT_MOBILE, 1);
    }

    /** What the backend received on this endpoint since it had received `before` bodies. */
    private static List<JsonObject> sent(String path, int before) {
        List<JsonObject> all = TestSupport.backend().posted(path);
        return all.subList(before, all.size());
    }

    private static int optionBackground(ListView options, int row) {
        // Row is a child index among the laid-out rows; a background that is not a ColorDrawable
        // would make the cast throw, and 0 means a fully transparent colour.
        return ((ColorDrawable) options.getChildAt(row).findViewById(R.id.tv_option).getBackground()).getColor();
    }

    private static String field(JsonObject body, String key) {
        return body.get(key).getAsString();
    }

    @Test
    public void quizStoresEachAnswerBeforeTheNextQuestionAndClosesAfterTheLast() throws Exception {
        int before = TestSupport.backend().posted("saveAnswer").size();
        ContextActivity quiz = TestSupport.open("12");
        TestSupport.waitFor(() -> "Which city hosts the summit?".equals(quiz.tvQuestion.getText().toString()));
        // Next with no option chosen shows a toast and sends nothing.
        TestSupport.click(quiz.btnNext);
        TestSupport.waitForToast("Please answer the question");
        assertEquals(0, sent("saveAnswer", before).size());
        shadowOf(quiz.lvOptions).performItemClick(0);
        // The highlight is applied after the click has been handled, so the test waits for it.
        TestSupport.waitFor(() -> optionBackground(quiz.lvOptions, 0) != 0);
        assertEquals(0xFFFFC107, optionBackground(quiz.lvOptions, 0));
        shadowOf(quiz.lvOptions).performItemClick(1);
        TestSupport.waitFor(() -> optionBackground(quiz.lvOptions, 1) != 0);
        // Choosing a second option clears the first, leaving one highlighted row.
        assertEquals(0, optionBackground(quiz.lvOptions, 0));
        assertEquals(0xFFFFC107, optionBackground(quiz.lvOptions, 1));
        TestSupport.click(quiz.btnNext);
        TestSupport.waitFor(() -> "How many days is the summit?".equals(quiz.tvQuestion.getText().toString()));
        shadowOf(quiz.lvOptions).performItemClick(1);
        TestSupport.click(quiz.btnNext);
        // The third question takes free text: the answer field appears and the button reads
        // Submit.
        TestSupport.waitFor(() -> quiz.etAnswer.isShown());
        assertEquals("Submit", quiz.btnNext.getText().toString());
        quiz.etAnswer.setText("Mobile testing");
        TestSupport.click(quiz.btnNext);
        TestSupport.waitForToast("Answer saved");
        // After the last answer is saved, the quiz finishes itself.
        assertTrue(quiz.isFinishing());
        List<JsonObject> answers = sent("saveAnswer", before);
        assertEquals(3, answers.size());
        // The options at position 1 are sent as their ids from the backend's data, o2 and o5, not
        // as positions.
        assertEquals(Arrays.asList("q1", "o2"), Arrays.asList(field(answers.get(0), "qqId"), field(answers.get(0), "answer")));
        assertEquals(Arrays.asList("q2", "o5"), Arrays.asList(field(answers.get(1), "qqId"), field(answers.get(1), "answer")));
        assertEquals(Arrays.asList("q3", "Mobile testing"), Arrays.asList(field(answers.get(2), "qqId"), field(answers.get(2), "answer")));
    }

    @Test
    public void feedbackStoresTheRatedQuestionsAndTheOpenTextButNothingWhenNoneIsRatedOrTheServerFails() throws Exception {
        int before = TestSupport.backend().posted("saveFeedback").size();
        FeedbackActivity page = TestSupport.open("13");
        // The adapter holds three items, while only the texts of the first two rows are compared.
        TestSupport.waitFor(() -> page.listView.getChildCount() >= 2);
        assertEquals(3, page.listView.getAdapter().getItemCount());
        assertEquals(Arrays.asList("How was the content?", "How was the venue?"), TestSupport.texts(page.listView).subList(0, 2));
        TestSupport.click(page.btnSubmit);
        TestSupport.waitForToast("Please rate at least one question");
        assertEquals(0, sent("saveFeedback", before).size());
        ((RatingBar) page.listView.getChildAt(0).findViewById(R.id.rating_bar)).setRating(4);
        ((RatingBar) page.listView.getChildAt(1).findViewById(R.id.rating_bar)).setRating(5);
        // Once questions are rated, the open text field is shown.
        assertTrue(page.etOpenFeedback.isShown());
        page.etOpenFeedback.setText("Great event");
        // A local server on a free port answers every request with 503, so this submit fails.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        // The app's calls go to the failing server until backend() sets the property back.
        System.setProperty("event.backend.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        TestSupport.click(page.btnSubmit);
        TestSupport.waitForToast("Network error occurred, please try again later!");
        failing.stop(0);
        // backend() points the property at the real backend again before the same page is
        // submitted a second time.
        TestSupport.backend();
        // A failed submit leaves the page open so the user can try again.
        assertFalse(page.isFinishing());
        TestSupport.click(page.btnSubmit);
        TestSupport.waitForToast("Feedback submitted");
        assertTrue(page.isFinishing());
        JsonObject feedback = sent("saveFeedback", before).get(0);
        assertEquals("Great event", field(feedback, "openFeedback"));
        // Only the two rated questions are sent; the last entry pairs question f2 with rating 5.
        assertEquals(2, feedback.getAsJsonArray("ratings").size());
        JsonObject last = feedback.getAsJsonArray("ratings").get(1).getAsJsonObject();
        assertEquals(Arrays.asList("f2", "5"), Arrays.asList(field(last, "questionId"), field(last, "rating")));
    }

    @Test
    public void questionNeedsACategoryAndTextThenIsStoredWithItsCategory() throws Exception {
        int before = TestSupport.backend().posted("saveQuestion").size();
        QuestionActivity page = TestSupport.open("14");
        TestSupport.waitFor(() -> page.etCategory.isShown());
        // The submit button's background is a GradientDrawable whose colour must be the highlight
        // colour.
        assertEquals(0xFFFFC107, ((GradientDrawable) page.btnSubmit.getBackground()).getColor().getDefaultColor());
        page.etQuestion.setText("What is next?");
        TestSupport.click(page.btnSubmit);
        // The category is checked before the question text, so a question with text but no
        // category is refused here.
        TestSupport.waitForToast("Please select category");
        // A dialog opened before the categories arrive is empty; the user opens it again.
        TestSupport.waitFor(() -> {
            TestSupport.click(page.etCategory);
            return ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).getAdapter().getCount() == 3;
        });
        ListView categories = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        assertEquals(Arrays.asList("Keynote", "Workshop", "General"), TestSupport.texts(categories));
        // Position 1 picks Workshop, which is later sent as category 2.
        shadowOf(categories).performItemClick(1);
        assertEquals("Workshop", page.etCategory.getText().toString());
        // Text of only spaces counts as empty and is refused like no text.
        page.etQuestion.setText("  ");
        TestSupport.click(page.btnSubmit);
        TestSupport.waitForToast("Please enter question");
        assertEquals(0, sent("saveQuestion", before).size());
        page.etQuestion.setText("What is next?");
        TestSupport.click(page.btnSubmit);
        TestSupport.waitForToast("Question submitted");
        assertTrue(page.isFinishing());
        JsonObject question = sent("saveQuestion", before).get(0);
        // The stored question carries the category id rather than its label, and the tab id of the
        // page it came from.
        assertEquals(Arrays.asList("What is next?", "2", "14"),
                Arrays.asList(field(question, "question"), field(question, "category"), field(question, "eventTabId")));
    }

    @Test
    public void helpDeskShowsTheChatAndAStoredQuestionAppearsButAnEmptyOneIsNotSent() throws Exception {
        int before = TestSupport.backend().posted("saveQuestion").size();
        HelpDeskActivity page = TestSupport.open("15");
        // Two chat rows, each giving its text and its time, make four texts.
        TestSupport.waitFor(() -> page.recyclerViewChat.getChildCount() == 2);
        assertEquals(Arrays.asList("Where is the cloak room?", "12 Oct 2022, 09:10 AM",
                "Admin: Next to the registration desk.", "12 Oct 2022, 09:12 AM"), TestSupport.texts(page.recyclerViewChat));
        TestSupport.click(page.btnSubmit);
        TestSupport.waitForToast("Please enter question");
        assertEquals(0, sent("saveQuestion", before).size());
        page.etQuestion.setText("Is there parking?");
        TestSupport.click(page.btnSubmit);
        // A new row appears once the backend has stored the question; its text is the fifth text,
        // index 4, and the field is cleared.
        TestSupport.waitFor(() -> page.recyclerViewChat.getChildCount() == 3);
        assertEquals("Is there parking?", TestSupport.texts(page.recyclerViewChat).get(4));
        assertEquals("", page.etQuestion.getText().toString());
        assertEquals("Is there parking?", field(sent("saveQuestion", before).get(0), "question"));
    }
}
