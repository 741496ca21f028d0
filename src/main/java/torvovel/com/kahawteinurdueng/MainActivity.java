/*
 * Home screen that turns each of five buttons into an intent launch. One opens ViewActivity with
 * an int extra of 1 under "key". The others open a feedback email chooser, a store listing link, a
 * share chooser with that link as text, and a store search by publisher. Only the feedback and
 * search handlers catch ActivityNotFoundException, showing a short toast instead.
 */
package torvovel.com.kahawteinurdueng;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    /**
     * Reused for the feedback, rate, share and work buttons in turn, so after onCreate it refers
     * to the bWork button.
     */
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button bApp = findViewById(R.id.bApp);
        bApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ViewActivity.class);
                intent.putExtra("key", 1);
                //the "key" extra is used in ViewActivity to identify which button was clicked
                startActivity(intent);
            }
        });

        button = findViewById(R.id.bFeed);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The "message/rfc822" type makes the chooser offer apps that accept email
                // messages.
                intent.setType("message/rfc822");
                // EXTRA_EMAIL takes a String array of recipients, even for a single address.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sachi Batein");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    // The chooser asks the user to pick an app each time. If no app can take the
                    // intent, the catch below shows a toast.
                    startActivity(Intent.createChooser(intent, "Feedback"));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(MainActivity.this, "Sachi Batein", Toast.LENGTH_SHORT).show();
                }
            }
        });

        button = findViewById(R.id.bRate);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // An https link, so any browser can open it if no store app claims it.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=example.studio.sachibatain"));
                startActivity(intent);
            }
        });

        button = findViewById(R.id.bShare);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sachi Batein");
                // The link is sent as plain text; the receiving app decides whether to make it
                // clickable.
                intent.putExtra(Intent.EXTRA_TEXT, "Check out " + "https://play.google.com/store/apps/details?id=example.studio.sachibatain");
                startActivity(Intent.createChooser(intent, "Share"));
            }
        });

        button = findViewById(R.id.bWork);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market: scheme needs a store app. Without one, startActivity throws, and the
                // catch below handles it.
                intent.setData(Uri.parse("market://search?q=pub:Example Studio"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(MainActivity.this, "Sachi Batein", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
