/*
 * Tests cover the FAQ list and the QuestnAnswrActivity it opens. Each of eight tagged entries
 * starts QuestnAnswrActivity with FROM and VALUE extras, and the question screen picks its strings
 * and visibility from those extras. The "App Instructions" source hides the question and the
 * divider, and the "FAQ's" source shows both.
 */
package com.lornetro.zakatcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqIndexActivityTest {

    @Test
    public void eachQuestionOpensWithItsValue() {
        FaqIndexActivity faq = Robolectric.buildActivity(FaqIndexActivity.class).setup().get();
        for (int tag = 1; tag <= 8; tag++) {
            faq.getWindow().getDecorView().findViewWithTag(String.valueOf(tag)).performClick();
            Intent intent = shadowOf(faq).getNextStartedActivity();
            assertEquals(QuestnAnswrActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("FAQ's", intent.getStringExtra("FROM"));
            // Tag n carries VALUE n + 1, so FAQ entries use values 2 to 9; value 1 is the one Home
            // sends for the instructions.
            assertEquals(tag + 1, intent.getIntExtra("VALUE", 0));
        }
    }

    /**
     * Builds the intent as the list or Home would, so the screen can be tested without clicking
     * through.
     */
    private QuestnAnswrActivity open(String from, int value) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("FROM", from).putExtra("VALUE", value);
        return Robolectric.buildActivity(QuestnAnswrActivity.class, intent).setup().get();
    }

    private TextView text(QuestnAnswrActivity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void questionScreenShowsTheStringsForItsValue() {
        QuestnAnswrActivity screen = open("FAQ's", 5);
        assertEquals("FAQ's", text(screen, R.id.txt_header).getText().toString());
        assertEquals(screen.getString(R.string.txt_question_5), text(screen, R.id.txt_question).getText().toString());
        assertEquals(screen.getString(R.string.txt_answer_5), text(screen, R.id.txt_answer).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stroke_line).getVisibility());
    }

    @Test
    public void instructionsHideTheQuestionAndDivider() {
        // Value 1 with the instructions source shows answer 1 on its own.
        QuestnAnswrActivity screen = open("App Instructions", 1);
        assertEquals(screen.getString(R.string.txt_answer_1), text(screen, R.id.txt_answer).getText().toString());
        assertEquals(View.GONE, text(screen, R.id.txt_question).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.stroke_line).getVisibility());
    }
}
