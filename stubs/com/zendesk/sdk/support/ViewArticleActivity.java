/*
 * Stand-in for the Zendesk Support SDK 1.x article screen (com.zendesk.sdk.support, served by no
 * registry): shows the article handed in ("article"), or the title of the one referred to
 * ("article_simple"), which there is no Zendesk service to load.
 */
package com.zendesk.sdk.support;

import android.os.Bundle;
import android.text.Html;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zendesk.sdk.model.helpcenter.Article;
import com.zendesk.sdk.model.helpcenter.SimpleArticle;

public class ViewArticleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Article article = (Article) getIntent().getSerializableExtra("article");
        SimpleArticle simple = (SimpleArticle) getIntent().getSerializableExtra("article_simple");
        if (article != null) {
            setTitle(article.getTitle());
            text.setText(Html.fromHtml(article.getBody() == null ? "" : article.getBody(), Html.FROM_HTML_MODE_LEGACY));
        } else if (simple != null) {
            setTitle(simple.getTitle());
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
