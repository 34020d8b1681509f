/*
 * Shows the match quiz screen by inflating its layout on creation; it holds no state and handles
 * no input.
 */
package event.msvc.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import event.msvc.android.R;

public class MatchQuizActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_quiz);
    }
}
