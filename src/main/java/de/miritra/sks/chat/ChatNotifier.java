package de.miritra.sks.chat;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.i_2;

import com.google.gson.f_2;

import de.miritra.sks.R;
import de.miritra.sks.core.AbstractSyncNotifier;
import de.miritra.sks.dealer.DealerRepository;
import de.miritra.sks.dealer.MyDealer;
import de.miritra.sks.login.AuthRepository;

import f.a;

import app.sync.impl.j_2;

import java.util.Date;
import java.util.List;

public class ChatNotifier extends AbstractSyncNotifier<ChatMessage> {

    private final DealerRepository dealerStore;
    private final ChatRepository repository2;

    public ChatNotifier(a<f_2> gson, a<NotificationManager> notificationManager, a<j_2> cache, AuthRepository authRepository, a<Context> context, DealerRepository dealerRepository, ChatRepository repository) {
        super(gson, notificationManager, cache, authRepository, context, "chat_message", "chat", ChatMessage.class);
        dealerStore = dealerRepository;
        repository2 = repository;
    }

    private void fillSummary(i_2.e_2 builder, MyDealer dealer, List<ChatMessage> payloads, Date date) {
        builder.m(dealer.getName());
        builder.F(date.getTime());
        builder.r("chat_message");
        builder.s(true);
        builder.k(createContentIntent(dealer));
        if (payloads.size() == 1) {
            builder.l(payloads.get(0).getContent());
        } else {
            i_2.c_2 style = new i_2.c_2();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < payloads.size(); i++) {
                if (i > 0) {
                    sb.append("\n");
                }
                sb.append(payloads.get(i).getContent());
            }
            style.g(sb.toString());
            builder.l(payloads.get(0).getContent());
            builder.C(style);
        }
    }

    private PendingIntent createContentIntent(MyDealer dealer) {
        Intent intent = new Intent(context.get(), ChatDetailActivity.class);
        intent.putExtras(ChatDetailActivity.createArguments(dealer.getId(), dealer.getName()));
        androidx.core.app.n_2 stackBuilder = androidx.core.app.n_2.g(context.get());
        stackBuilder.b(intent);
        return stackBuilder.i(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void postSingleNotification(MyDealer dealer, ChatMessage payload, int notificationId) {
        i_2.e_2 builder = new i_2.e_2(context.get(), "chat");
        builder.A(R.drawable.ic_notification);
        builder.j(androidx.core.content.a.d(context.get(), R.color.colorAccent));
        builder.m(dealer.getName());
        builder.l(payload.getContent());
        i_2.c_2 style = new i_2.c_2();
        style.g(payload.getContent());
        builder.C(style);
        builder.F(payload.getTime().getTime());
        builder.r("chat_message");
        builder.B(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.E(0);
        PendingIntent contentIntent = createContentIntent(dealer);
        builder.k(contentIntent);
        postNotification(notificationId, builder.c());
    }

    @TargetApi(26)
    @Override
    protected NotificationChannel createChannel(String id) {
        return new NotificationChannel(id, context.get().getString(R.string.chat), NotificationManager.IMPORTANCE_DEFAULT);
    }

    @Override
    protected int postChatNotifications(i_2.e_2 builder, ChatMessage payload) {
        MyDealer dealer = dealerStore.getMyDealer(payload.getMyDealerId()).e();
        int count = dealerStore.countDealerEntries(payload.getMyDealerId()).e();
        List<ChatMessage> payloads = repository2.getPendingMessages(payload.getMyDealerId()).e();
        if (payloads.size() > 0) {
            fillSummary(builder, dealer, payloads, payload.getTime());
            if (payloads.size() > 1) {
                // each dealer uses a block of ten ids: the summary first, then up to nine single messages
                for (int i = 0; i < Math.min(payloads.size(), 9); i++) {
                    int notificationId = (count * 10) + 201 + i + 1;
                    postSingleNotification(dealer, payloads.get(i), notificationId);
                }
            }
            int notificationId = (count * 10) + 201;
            return notificationId;
        }
        return -1;
    }

}
