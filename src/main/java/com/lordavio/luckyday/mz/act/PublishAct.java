/*
 * Holds the typed text and the picked image URIs, shown in a grid through ImagePickerAdapter. The
 * adapter gets the images list and is told of every change with setImages. On send, publish reads
 * each image's bytes through the content resolver, builds the part list and posts it. The send
 * button is unclickable while the request runs and becomes clickable again only on error.
 */
package com.lordavio.luckyday.mz.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.adapter.ImagePickerAdapter;
import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发帖：文字加最多 3 张图片（从相册选），以 multipart 发出（content 文字，file 图片）。
 * 成功后通知“我的帖子”刷新（JDDEvent 9）并关闭。
 */
public class PublishAct extends AppCompatActivity {

    /**
     * Request code of the gallery pick, checked in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    private EditText contentEdit;
    private TextView sendText;
    private ImagePickerAdapter adapter;
    /**
     * Picked image URIs as strings, in pick order; an entry's index also names its uploaded file.
     */
    private ArrayList<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_publish);
        contentEdit = (EditText) findViewById(R.id.pulish_ed);
        sendText = (TextView) findViewById(R.id.pulish_tx);
        GridView gridView = (GridView) findViewById(R.id.publicsh_GridView);
        adapter = new ImagePickerAdapter(this, images);
        adapter.setListener(new ImagePickerAdapter.ImageClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes the entry by grid position, then hands the list back so the grid redraws
                // without that image.
                images.remove(position);
                adapter.setImages(images);
            }
        });
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 最后一格是添加图片
                if (position == images.size()) {
                    // With two images held, the add cell is position 2; taps on image cells do
                    // nothing here.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                }
            }
        });
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEdit.getText().toString();
                // Only empty text is refused; text made of spaces alone is still sent.
                if (content.length() > 0) {
                    publish(content);
                } else {
                    ToastUtils.getInstance().showToastWithApp("发表内容不能为空");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a result without a data URI, or a pick when three images are already
        // held is ignored without a message.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null
                && images.size() < 3) {
            images.add(data.getData().toString());
            adapter.setImages(images);
        }
    }

    private void publish(String content) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("content", content));
        for (int i = 0; i < images.size(); i++) {
            // Each image is read in full on the thread that called publish, the click handler,
            // before the request starts.
            byte[] bytes = readImage(Uri.parse(images.get(i)));
            // An image that cannot be read is left out, and each name keeps its list index, e.g.
            // image0.jpg and image2.jpg when image1 failed.
            if (bytes != null) {
                parts.add(MultipartBody.Part.createFormData("file", "image" + i + ".jpg",
                        RequestBody.create(MediaType.parse("image/*"), bytes)));
            }
        }
        // Disabled before the call so that a second tap cannot send the same post again while it
        // runs.
        sendText.setClickable(false);
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .publish(parts)
                .compose(RxUtils.<Object>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Listeners on the bus hear of the new post before this screen closes.
                        RxBus.getInstance().post(new JDDEvent(JDDEvent.TYPE_NOTFIY_PUBLIC_SHARE_SUCCESS));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, int code) {
                        sendText.setClickable(true);
                        // A 401 shows the login hint; any other error only re-enables sending.
                        if (code == 401) {
                            ToastUtils.getInstance().showToastWithApp("请先登录");
                        }
                    }
                });
    }

    /**
     * Returns the whole content as bytes, or null when the resolver gives no stream or a read
     * fails; try-with-resources closes the stream in every case.
     */
    private byte[] readImage(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
