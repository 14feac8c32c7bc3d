/*
 * Three untyped fields are cast differently by each entry point. When user attributes finish
 * loading, they are campaign data, a list and a done-callback. When a survey answer is shown or
 * skipped, they are a feedback sheet, its question container and its scroll view. On retry, they
 * are a settlements presenter and two strings. The survey path reads the answered question's JSON
 * actions to pick an effect, submits the answer, then redirects, swaps in the next question, shows
 * a thank-you view or dismisses the sheet.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.x0_2;
import androidx.core.widget.NestedScrollView;

import api.callback.ResultListener;

import app.fonts.StoryViewBinder;
import app.fonts.PlotlineViewUtils;
import app.fonts.StoryMediaLoader;
import app.fonts.UiStyles;
import app.insights.UserPropertiesLoadTask;
import model.CampaignData;
import campaigns.PlotlineStudy;
import model.Question;
import app.plotline.store.Attribute;

import insights.feedback.DelayedCallbackTask;
import insights.feedback.FeedbackBottomSheet;
import insights.feedback.PlaceholderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network2.PlotlineApi;
import network2.RetrofitClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Network.ApiService;
import so.plotline.insights.R;

import survey.view.SurveyQuestionView;

public final class PlotlineStudyCallback implements ResultListener, UserPropertiesLoadTask.ResultCallback {
    /**
     * Nothing checks these types at construction, so a mismatch surfaces as a ClassCastException
     * only in the method that casts them.
     */
    public final Object target;
    public final Object parent;
    public final Object callback;

    public PlotlineStudyCallback(Object target, Object parent, Object callback) {
        this.target = target;
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public final void onResult(ArrayList attributes, HashMap hashMap) {
        CampaignData campaignData = (CampaignData) this.target;
        List requiredProperties = (List) this.parent;
        StoryMediaLoader.OnDoneCallback onDoneCallback = (StoryMediaLoader.OnDoneCallback) this.callback;

        // Attributes are flattened to name-to-value pairs. A repeated attributeName keeps the
        // later value because put overwrites: (plan,"free") then (plan,"pro") leaves plan mapped
        // to "pro".
        HashMap outputMap = new HashMap<>();
        for (Attribute attribute : (ArrayList<Attribute>) attributes) {
            outputMap.put(attribute.attributeName, attribute.attributeValue);
        }

        campaignData.userAttributes = outputMap;
        campaignData.requiredProperties = requiredProperties;
        // onComplete runs only after both fields are assigned, so the done-callback always sees
        // the loaded attributes and the required list.
        onDoneCallback.onComplete();
    }

    /**
     * Advances the survey after question questionIndex is answered with the values in optionVals,
     * or closes the sheet when isSkipped is true. nextQuestionIndex starts at questionIndex + 1
     * and changes only through the chosen effect. Reaching items.size() marks this answer as the
     * last one.
     */
    public final void showQuestion(Integer questionIndex, Boolean isSkipped, ArrayList optionVals) {
        FeedbackBottomSheet ctx = (FeedbackBottomSheet) target;
        LinearLayout containerView = (LinearLayout) parent;
        NestedScrollView scroll = (NestedScrollView) callback;
        int defaultValue = FeedbackBottomSheet.DEFAULT_VALUE;

        if (!isSkipped) {
            JSONArray actions = ctx.items.get(questionIndex).actions;
            String target = null;
            int nextQuestionIndex = questionIndex + 1;
            String effect = null;

            // The last action matching the submit or a selected option decides the effect
            try {
                // Each action must carry action, effect and platform keys. A missing key throws
                // JSONException, which ends the whole scan but keeps any effect already picked.
                for (int i = 0; i < actions.length(); i++) {
                    JSONObject actionJSON = actions.getJSONObject(i);
                    String onAction = actionJSON.getString("action");
                    String effectTemp = actionJSON.getString("effect");
                    String platform = actionJSON.getString("platform");

                    if (onAction.equals("SUBMIT")) {
                        // SKIP, TRACK_EVENT, IDENTIFY_USER and an ANDROID REDIRECT count only when
                        // the action has a target, while END needs none. Any other effect, or a
                        // REDIRECT for another platform, is ignored.
                        if (effectTemp.equals("SKIP") || effectTemp.equals("TRACK_EVENT") || effectTemp.equals("IDENTIFY_USER") || (effectTemp.equals("REDIRECT") && platform.equals("ANDROID"))) {
                            if (actionJSON.has("target")) {
                                effect = effectTemp;
                                target = actionJSON.getString("target");
                            }
                        } else if (effectTemp.equals("END")) {
                            effect = effectTemp;
                        }
                    } else {
                        // A non-submit action applies when its action value equals any selected
                        // option, so a multi-select answer can match several actions.
                        for (String option : (ArrayList<String>) optionVals) {
                            if (onAction.equals(option)) {
                                if (effectTemp.equals("SKIP") || effectTemp.equals("TRACK_EVENT") || effectTemp.equals("IDENTIFY_USER") || (effectTemp.equals("REDIRECT") && platform.equals("ANDROID"))) {
                                    if (actionJSON.has("target")) {
                                        effect = effectTemp;
                                        target = actionJSON.getString("target");
                                    }
                                } else if (effectTemp.equals("END")) {
                                    effect = effectTemp;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // With no effect, the survey simply moves to the next question in order.
            if (effect != null) {
                switch (effect) {
                    case "SKIP":
                        if (target != null) {
                            // The target is compared with question ids. If none match, the index
                            // stays at questionIndex + 1. If ids repeat, the last match wins
                            // because the loop never breaks.
                            for (Question QuestionModel : ctx.items) {
                                if (QuestionModel.id.equals(target)) nextQuestionIndex = ctx.items.indexOf(QuestionModel);
                            }
                        }
                        break;

                    case "END":
                        // Setting the index to items.size() makes this answer the final one, so it
                        // is submitted as completed and leads to the closing branch below.
                        nextQuestionIndex = ctx.items.size();
                        break;

                    case "REDIRECT":
                        // REDIRECT also finishes the survey, so the answer is submitted as
                        // completed before the ACTION_VIEW intent is started.
                        if (target != null) nextQuestionIndex = ctx.items.size();
                        break;

                    case "TRACK_EVENT":
                        if (target != null) {
                            try {
                                // Here the target is itself a JSON string holding eventName and
                                // optional properties. A parse error is only logged, and the
                                // survey still advances.
                                JSONObject o = new JSONObject(target);
                                String eventName = o.getString("eventName");
                                JSONObject eventProps = new JSONObject();
                                if (o.has("properties")) {
                                    eventProps = o.getJSONObject("properties");
                                }
                                so.plotline.insights.InsightsManager.trackEvent(eventName, eventProps);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case "IDENTIFY_USER":
                        if (target != null) {
                            try {
                                // The whole target string is parsed as a JSON object and handed
                                // over as the user's identity. Bad JSON is logged and does not
                                // stop the flow.
                                JSONObject o = new JSONObject(target);
                                so.plotline.insights.InsightsManager.identifyUser(o);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }

            if (!isSkipped) {
                // With 3 questions, answering index 2 with no effect gives nextQuestionIndex 3, so
                // isCompleted is sent as true.
                Boolean isLastQuestion = nextQuestionIndex == ctx.items.size();
                // Selected option values are sent as a JSON array in the order they were given.
                JSONArray req_ans = new JSONArray();
                for (String optionVal : (ArrayList<String>) optionVals) {
                    req_ans.put(optionVal);
                }

                // Create request to submit the answer
                String studyId = ctx.studyId;
                Question QuestionModel = ctx.items.get(questionIndex);
                ApiService service = RetrofitClient.getDefaultRetrofit().create(ApiService.class);
                so.plotline.insights.InsightsManager.getInstance();
                JSONObject requestBody = new JSONObject();
                try {
                    requestBody.put("studyId", studyId);
                    requestBody.put("questionId", QuestionModel.id);
                    requestBody.put("answer", req_ans);
                    requestBody.put("isCompleted", isLastQuestion);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The request is enqueued, so the view changes below run without waiting for the
                // reply.
                service.submitStudyResponse(PlotlineApi.buildParams(null), requestBody.toString()).enqueue(new x0_2());

                if (isLastQuestion) {
                    try {
                        PlotlineStudy study = (PlotlineStudy) ((Map) so.plotline.insights.InsightsManager.getInstance().cacheStore.delegate).get(ctx.studyId);
                        JSONObject eventProps = new JSONObject();
                        eventProps.put("studyId", ctx.studyId);
                        // Completion is also reported as a tracked event keyed by the study id,
                        // and a failure here is only logged.
                        PlotlineViewUtils.trackEvent("Plotline Study Completed", eventProps);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A redirect dismisses the sheet, launches the view intent and returns, so no question
            // or thank-you view follows. If launching throws, control falls through to the closing
            // branch, because the index is already items.size().
            if (effect != null && effect.equals("REDIRECT") && target != null) {
                try {
                    ctx.dismissSafely();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(target));
                    ctx.getContext().startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The old question view is removed, a new SurveyQuestionView is built for the next
            // index, and its view is added under a fade. A null view dismisses the sheet instead.
            if (nextQuestionIndex < ctx.items.size()) {
                // Hide current question
                containerView.removeView((LinearLayout) ctx.contentAdapter.currentView);
                // Display the next question
                ctx.contentAdapter = new SurveyQuestionView(ctx.getContext(), nextQuestionIndex, ctx.items, ctx.callback, ctx.skipEnabled);
                TransitionManager.beginDelayedTransition(containerView, new Fade(Fade.IN));
                LinearLayout question = (LinearLayout) ctx.contentAdapter.currentView;
                if (question != null) {
                    containerView.addView(question);
                    try {
                        // Scrolling to the top makes the new question start from its beginning. A
                        // failure here is only logged.
                        scroll.scrollTo(0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else ctx.dismissSafely();
            } else {
                // With submitEnabled false, the sheet simply closes after the last answer.
                // Otherwise a thank-you view, coloured from the sheet's style keys, replaces the
                // question.
                if (ctx.submitEnabled) {
                    // hide question
                    containerView.removeView((LinearLayout) ctx.contentAdapter.currentView);
                    // Show the thank-you screen
                    Context context = ctx.getContext();
                    // lastIndex and the sheet's callback go to a task posted 1500 ms later, so
                    // that task runs after the thank-you view has been added.
                    Integer lastIndex = ctx.items.size() - 1;
                    String message = ctx.subtitle;
                    PlotlineStudyCallback studyCallback = ctx.callback;
                    // Branding takes the sheet's skipEnabled flag, so it stays visible only when
                    // that flag is false.
                    Boolean hideBranding = ctx.skipEnabled;
                    PlaceholderLayout finalView = new PlaceholderLayout(context);
                    View.inflate(finalView.getContext(), R.layout.plotline_thank_you_layout, finalView);
                    View thankYouLayout = (LinearLayout) finalView.findViewById(R.id.thank_you_layout);
                    thankYouLayout.setBackgroundColor(UiStyles.parseColorOrAttr(finalView.getContext(), R.color.plotline_background, UiStyles.backgroundKey));
                    TextView thankYouText = finalView.findViewById(R.id.thank_you_screen_text);
                    int titleColor = UiStyles.parseColorOrAttr(finalView.getContext(), R.color.plotline_title, UiStyles.titleKey);
                    thankYouText.setTextColor(titleColor);
                    StoryViewBinder.styleText(thankYouText, message, titleColor, "TEXT_TYPE_TITLE");
                    thankYouText.setText(message);
                    ImageView checkIcon = finalView.findViewById(R.id.thank_you_imgv);
                    checkIcon.setImageDrawable(UiStyles.getTintedDrawable(R.drawable.plotline_ic_check, finalView.getContext(), titleColor));
                    TextView branding = finalView.findViewById(R.id.plotline);
                    branding.setTextColor(UiStyles.parseColorOrAttr(finalView.getContext(), R.color.plotline_description, UiStyles.descriptionKey));
                    if (hideBranding) {
                        branding.setVisibility(View.GONE);
                    }
                    new Handler().postDelayed(new DelayedCallbackTask(studyCallback, lastIndex), 1500L);
                    TransitionManager.beginDelayedTransition(containerView, new Fade(Fade.IN));
                    containerView.addView(finalView);
                } else ctx.dismissSafely();
            }
            return;
        }

        // A skipped question closes the sheet without submitting an answer or running any action.
        ctx.dismissSafely();
    }

    /**
     * Each retry calls getSetlms again with the same two stored strings, so it repeats the
     * identical request.
     */
    @Override
    public final void retry() {
        // In this role, target is the settlements presenter, and parent and callback are the
        // dates of the list to fetch again.
        ((SettlementHomePresenter) target).getSetlms((String) parent, (String) callback);
    }
}
