/*
 * Confirmation screen with yes and no buttons: yes finishes it, and no reopens MainActivity before
 * finishing.
 */
package com.quanerix.sagastorymaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanerix.sagastorymaker.R;

public class ExitActivity extends AppCompatActivity {

    @OnClick
    void OnClick(View view) {

        switch (view.getId()) {

            // There is no break here, so after starting MainActivity control falls through to the
            // yes case and finishes this screen too.
            case R.id.no:

                startActivity(new Intent(this, MainActivity.class));

            case R.id.yes:

                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        ButterKnife.bind(this);
    }
}
