/*
 * Shows the main layout and, when the invoke_tv view is clicked, asks PlayUrlParserFactory to
 * resolve a play URL for a fixed video id from source 15. The callback's success and failure
 * handlers each print only an empty line.
 */
package com.dorsano.video.dexloader;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dorsano.video.dexloader.bussiness.parser.PlayUrlParserFactory;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.invoke_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PlayUrlParserFactory factory = new PlayUrlParserFactory("4366813", new PlayUrlCallback() {
                    @Override
                    public void onSuccess(String url) {
                        System.out.println();
                    }

                    @Override
                    public void onFailed(Exception e) {
                        System.out.println();
                    }
                });

                // The application context must be set before parserPlayUrl, because the source-15
                // parser writes its segment list into that context's external cache directory.
                factory.setContext(getApplicationContext());
                factory.parserPlayUrl(15);

            }
        });
    }

}
