/*
 * Lets the user type an address and open it in either WebViewActivity or AndroidWebViewActivity,
 * chosen by a radio group. onCreate first hands two boolean settings to QbSdk, then inflates the
 * layout, starts the X5 environment and wires the button and radio listeners. The radio listener
 * writes isX5, and the button listener reads it when it builds the Intent.
 */
package com.w.jzyb;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class MainActivity extends AppCompatActivity {

    private Button btn_open_url;
    private EditText et_url;
    private RadioGroup radioGroup;
    /**
     * Starts false, so the button opens AndroidWebViewActivity until radio_x5 is checked.
     */
    private boolean isX5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These settings go to QbSdk before super.onCreate and before initX5Environment, so they
        // are already set when the X5 environment starts.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 初始化控件
        btn_open_url = findViewById(R.id.btn_open_url);
        et_url = findViewById(R.id.et_url);
        radioGroup = findViewById(R.id.radioGroup);

        // The callback only logs when the core finishes, and nothing here waits on it, so the
        // button can be used before that log appears.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
            }

            @Override
            public void onCoreInitFinished() {
                Log.i("wujie", "X5 init finish");
            }
        });


        btn_open_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = et_url.getText().toString();
                // Only an empty field is refused; any other text, including plain spaces, goes
                // unchanged into the url extra.
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(MainActivity.this, "url不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                // 跳转到浏览器页面
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, isX5 ? WebViewActivity.class : AndroidWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        // 设置RadioGroup状态改变的监听器
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // isX5 picks the screen the button opens (X5 WebViewActivity or the system
                // AndroidWebViewActivity); an id other than these two leaves it unchanged.
                switch (checkedId) {
                    case R.id.radio_sys:
                        isX5 = false;
                        break;
                    case R.id.radio_x5:
                        isX5 = true;
                        break;
                }
            }
        });
    }
}
