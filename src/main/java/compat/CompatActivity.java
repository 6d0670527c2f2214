package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain AppCompat base of the terms screen.
 */
public class CompatActivity extends AppCompatActivity {
}
