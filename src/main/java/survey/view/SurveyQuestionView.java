/*
 * Builds the on-screen layout for one survey question from a list of Question records, or, in a
 * second role, holds a list of weakly referenced callbacks and notifies them. The five-argument
 * constructor switches on the question's type string, creates the matching layout class, inflates
 * its XML into it, and then themes the background, close icon, media, title, description, progress
 * bar, options and buttons through UiStyles and StoryViewBinder. The finished layout is stored in
 * currentView, which is that constructor's only result. Every click listener set here receives the
 * layout, the study callback and the question index. Instances made through getInstance or the int
 * constructor hold an ArrayList in currentView instead, and only that list is read by
 * notifyListeners, so the field's runtime type depends on which constructor ran.
 */
package survey.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.fonts.StoryViewBinder;
import app.fonts.UiStyles;
import app.fonts.VoidCallback;

import app.handlers.PlotlineStudyCallback;

import app.recycler.ActionClickListener;

import app.video.DimenUtils;

import insights.feedback.MultiChoiceLayout;
import insights.feedback.MultiChoiceSubmitListener;
import insights.feedback.RadioChoiceLayout;
import insights.feedback.RadioConfirmListener;
import insights.feedback.RadioSkipListener;
import insights.feedback.RadioSubmitListener;
import insights.feedback.RatingCallbackHolder;
import insights.feedback.RatingEdgeClickListener;
import insights.feedback.RatingItemClickListener;
import insights.feedback.RatingLayout;
import insights.feedback.NetworkErrorHandler;
import insights.feedback.SingleChoiceLayout;
import insights.feedback.OpenTextLayout;
import insights.feedback.TextInputSubmitListener;
import insights.feedback.DispatchClickListener;

import model.Question;
import options.CheckableOptionItemView;
import options.OptionItem;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.R;

/**
 * The class has no methods that build or change a view after construction: each question needs a
 * new instance from the five-argument constructor, and its currentView is read afterwards.
 */
public final class SurveyQuestionView {
    /**
     * Filled lazily by getInstance. It is public and non-final, so other code can replace it; a
     * replacement made with mode 2 or with the builder constructor would not hold the list that
     * notifyListeners expects.
     */
    public static SurveyQuestionView instance;
    // Holds the listener list for the shared instance, or the built question view otherwise
    public Object currentView;

    /**
     * Any mode other than 2 stores an empty ArrayList that notifyListeners later casts to a list
     * of weak callback references. Mode 2 returns with currentView still null, so notifyListeners
     * on such an instance iterates null; the catch there swallows the resulting
     * NullPointerException.
     */
    public SurveyQuestionView(int mode) {
        if (mode != 2) {
            this.currentView = new ArrayList<>();
            return;
        }
    }

    /**
     * Creates the shared instance on the first call with mode 1, so it always starts with an empty
     * listener list. Later calls return that same object until the field is reassigned.
     */
    public static SurveyQuestionView getInstance() {
        if (instance == null)
            instance = new SurveyQuestionView(1);
        return instance;
    }

    /**
     * Notifies every registered listener that is still alive
     */
    @SuppressWarnings("unchecked")
    public final void notifyListeners() {
        // The whole loop sits inside one try. An exception from the cast or from any listener's
        // onComplete stops the callbacks that come after it in the list. The stack trace is
        // printed and the method returns normally, so callers get no sign that some listeners were
        // not reached.
        try {
            // The cast is unchecked. It only succeeds when currentView holds a List, as it does
            // for instances made with a mode other than 2. If currentView holds a built question
            // layout, the cast throws ClassCastException, which the catch below absorbs.
            for (WeakReference<VoidCallback> weakListener : (List<WeakReference<VoidCallback>>) currentView) {
                // Listeners are held weakly, so get() returns null once a callback has been
                // garbage-collected. Such entries are skipped on each call but are never removed
                // from the list.
                VoidCallback listener = weakListener.get();
                if (listener != null)
                    listener.onComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the constructor which receives all the content for any type of
     * survey question and builds the view of that question
     */
    public SurveyQuestionView(Context context, Integer number, List<Question> questions, PlotlineStudyCallback studyCallback, Boolean is_plotline_hidden) {
        // Guards only against a null list and a null entry. The Integer index is unboxed for get,
        // so a null number throws NullPointerException. An index outside 0 to size-1 throws
        // IndexOutOfBoundsException before any view is built. When the guard fails, currentView
        // stays null.
        if (questions != null && questions.get(number) != null) {
            // Matching is exact and case-sensitive. A null type makes the string switch throw
            // NullPointerException. Any value not listed falls to default, which leaves
            // currentView null.
            switch (questions.get(number).type) {
                // A prompt shows media, a title, a description and one action button. No answer
                // input is added to it, and its finish button gets a DispatchClickListener whose
                // last argument is the constant 0.
                case "PROMPT": {
                    // create a new prompt layout
                    SingleChoiceLayout promptView = new SingleChoiceLayout(context);

                    // set the question to the layout
                    Question question = questions.get(number);
                    // The question is attached before inflation, so the layout carries its
                    // Question from the start. The listeners created below receive this same
                    // layout object.
                    promptView.question = question;

                    //inflate the layout into the view
                    View.inflate(promptView.getContext(), R.layout.plotline_prompt_layout, promptView);

                    //Get the prompt_layout
                    LinearLayout promptLayout = promptView.findViewById(R.id.prompt_layout);
                    // Each themed color in this constructor is resolved through this same call. It
                    // passes the default color resource together with the matching UiStyles key.
                    promptLayout.setBackgroundColor(UiStyles.parseColorOrAttr(promptView.getContext(), R.color.plotline_background, UiStyles.backgroundKey));

                    //close button logic
                    ImageView close = promptView.findViewById(R.id.close_button);
                    // The close listener receives the layout, the study callback and the index
                    // number of the question on screen.
                    close.setOnClickListener(new RadioSkipListener(promptView, studyCallback, number));
                    // Computed once and reused for the close icon, the description text and the
                    // bottom label, so all three share one shade.
                    int descriptionColor = UiStyles.parseColorOrAttr(promptView.getContext(), R.color.plotline_description, UiStyles.descriptionKey);
                    close.setImageDrawable(UiStyles.getTintedDrawable(R.drawable.plotline_ic_close, promptView.getContext(), descriptionColor));

                    //load media at the top of the question
                    ImageView image = promptView.findViewById(R.id.question_image);
                    // Only a non-null, non-empty imageUrl counts as an image. An empty string
                    // takes the else branch, the same as null.
                    if (question.imageUrl != null && !question.imageUrl.isEmpty()) {
                        // set width to that of the image
                        int image_size = (int) DimenUtils.parseSize(question.imageSize);
                        if (image_size > 0) {
                            // Mutates the inflated LayoutParams in place. The view is not yet
                            // attached to a window, so the changed width is picked up when it is
                            // first measured.
                            image.getLayoutParams().width = image_size;
                        }
                        DimenUtils.loadImage(context, image, question.imageUrl);
                        image.setVisibility(View.VISIBLE);
                    } else {
                        // without a question image, bind the video preview instead
                        image.setVisibility(View.GONE);
                        LinearLayout question_layout = promptView.findViewById(R.id.ll_content);
                        ImageView video_preview = promptView.findViewById(R.id.study_video_loader);
                        // The video preview is bound only when there is no question image, so this
                        // code never sets up both together. bind receives the whole Question along
                        // with the preview view and the content container.
                        StoryViewBinder.bind(context, video_preview, question_layout, question);
                    }
                    //setting the texts
                    TextView questionText = promptView.findViewById(R.id.question_text);
                    int titleColor = UiStyles.parseColorOrAttr(promptView.getContext(), R.color.plotline_title, UiStyles.titleKey);
                    StoryViewBinder.styleText(questionText, question.title, titleColor, "TEXT_TYPE_TITLE");
                    questionText.setText(question.title);

                    TextView descriptionText = promptView.findViewById(R.id.description_text);
                    StoryViewBinder.styleText(descriptionText, question.description, descriptionColor, "TEXT_TYPE_DESCRIPTION");
                    // An empty description hides its TextView so that it takes no space. Because
                    // equals is called on description, a null description throws
                    // NullPointerException here. A string made only of spaces is still shown.
                    if (question.description.equals(""))
                        descriptionText.setVisibility(View.GONE);
                    else
                        descriptionText.setText(question.description);

                    ProgressBar progress_bar = promptView.findViewById(R.id.progressbar);
                    int progressTintColor = UiStyles.parseColorOrAttr(promptView.getContext(), R.color.plotline_progress_value, UiStyles.progressValueKey);
                    int progressBackgroundColor = UiStyles.parseColorOrAttr(promptView.getContext(), R.color.plotline_progress_background, UiStyles.progressBackgroundKey);
                    UiStyles.tintProgress(progress_bar, progressTintColor);
                    // The filled part and the track of the bar are tinted separately, each from
                    // its own theme key.
                    UiStyles.tintProgressBackground(progress_bar, progressBackgroundColor);
                    // Integer division over one more step than there are questions, so the bar
                    // never fills on the last question. With 4 questions, index 0 gives 100/5 = 20
                    // and index 3 gives 400/5 = 80.
                    progress_bar.setProgress(Integer.valueOf((number + 1) * 100 / (questions.size() + 1)));

                    // This label takes the description color. Its visibility depends only on
                    // is_plotline_hidden.
                    TextView Plotline = promptView.findViewById(R.id.plotline); //Setting the color
                    Plotline.setTextColor(descriptionColor);
                    // The Boolean argument is unboxed here, so null throws NullPointerException.
                    // false leaves the label as inflated.
                    if (is_plotline_hidden) {
                        Plotline.setVisibility(View.GONE);
                    }

                    // The button background is a drawable tinted with the button-background color.
                    // Its text is styled with the separate button-text color below.
                    TextView finishButton = promptView.findViewById(R.id.finish_button);
                    int buttonTintColor = UiStyles.parseColorOrAttr(promptView.getContext(), R.color.plotline_button_background, UiStyles.buttonBackgroundKey);
                    finishButton.setBackground(UiStyles.getTintedDrawable(R.drawable.plotline_button_black, promptView.getContext(), buttonTintColor));
                    int buttonTextColor = UiStyles.parseColorOrAttr(promptView.getContext(), R.color.plotline_button_text, UiStyles.buttonTextKey);
                    StoryViewBinder.styleText(finishButton, question.buttonText, buttonTextColor, "TEXT_TYPE_BUTTON_TEXt");
                    finishButton.setText(question.buttonText);
                    // Forced visible whatever visibility the inflated XML gave the button.
                    finishButton.setVisibility(View.VISIBLE);
                    // The listener gets the layout, the callback, the index and a final 0, whose
                    // meaning lies inside DispatchClickListener.
                    finishButton.setOnClickListener(new DispatchClickListener(promptView, studyCallback, number, 0));
                    // Assigned as the last step of the case. An exception in any earlier step
                    // leaves the constructor without completing.
                    this.currentView = promptView;
                }
                break;
                // An open-text question adds an EditText boxed with the option colors. The finish
                // listener receives that EditText itself.
                case "TEXT": {
                    //should open a textbox
                    OpenTextLayout textInputLayout = new OpenTextLayout(context);
                    Question question = questions.get(number);
                    textInputLayout.question = question;

                    //inflate the layout into the view
                    View.inflate(textInputLayout.getContext(), R.layout.plotline_open_text_layout, textInputLayout);

                    //Get the open text layout
                    LinearLayout open_text_layout = textInputLayout.findViewById(R.id.open_text_layout);
                    open_text_layout.setBackgroundColor(UiStyles.parseColorOrAttr(textInputLayout.getContext(), R.color.plotline_background, UiStyles.backgroundKey));

                    //close button logic
                    ImageView close = textInputLayout.findViewById(R.id.close_button);
                    // Built with the layout, the callback, the index and the constant 1. The
                    // multiple-choice case uses the same class with the same constant.
                    close.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.u_2(textInputLayout, studyCallback, number, 1));
                    int descriptionColor = UiStyles.parseColorOrAttr(textInputLayout.getContext(), R.color.plotline_description, UiStyles.descriptionKey);
                    close.setImageDrawable(UiStyles.getTintedDrawable(R.drawable.plotline_ic_close, textInputLayout.getContext(), descriptionColor));

                    //load media at the top of the question
                    ImageView image = textInputLayout.findViewById(R.id.question_image);
                    if (question.imageUrl != null && !question.imageUrl.isEmpty()) {
                        // set width to that of the image
                        int image_size = (int) DimenUtils.parseSize(question.imageSize);
                        if (image_size > 0) {
                            image.getLayoutParams().width = image_size;
                        }
                        DimenUtils.loadImage(context, image, question.imageUrl);
                        image.setVisibility(View.VISIBLE);
                    } else {
                        // without a question image, bind the video preview instead
                        image.setVisibility(View.GONE);
                        LinearLayout question_layout = textInputLayout.findViewById(R.id.ll_content);
                        ImageView video_preview = textInputLayout.findViewById(R.id.study_video_loader);
                        StoryViewBinder.bind(context, video_preview, question_layout, question);
                    }
                    //setting the texts
                    TextView questionText = textInputLayout.findViewById(R.id.question_text);
                    int titleColor = UiStyles.parseColorOrAttr(textInputLayout.getContext(), R.color.plotline_title, UiStyles.titleKey);
                    StoryViewBinder.styleText(questionText, question.title, titleColor, "TEXT_TYPE_TITLE");
                    questionText.setText(question.title);

                    TextView descriptionText = textInputLayout.findViewById(R.id.description_text);
                    StoryViewBinder.styleText(descriptionText, question.description, descriptionColor, "TEXT_TYPE_DESCRIPTION");
                    if (question.description.equals(""))
                        descriptionText.setVisibility(View.GONE);
                    else
                        descriptionText.setText(question.description);

                    ProgressBar progress_bar = textInputLayout.findViewById(R.id.progressbar);
                    int progressTintColor = UiStyles.parseColorOrAttr(textInputLayout.getContext(), R.color.plotline_progress_value, UiStyles.progressValueKey);
                    int progressBackgroundColor = UiStyles.parseColorOrAttr(textInputLayout.getContext(), R.color.plotline_progress_background, UiStyles.progressBackgroundKey);
                    UiStyles.tintProgress(progress_bar, progressTintColor);
                    UiStyles.tintProgressBackground(progress_bar, progressBackgroundColor);

                    // Same formula as the other cases. For example, a survey with a single
                    // question at index 0 shows 1*100/2 = 50.
                    progress_bar.setProgress(Integer.valueOf((number + 1) * 100 / (questions.size() + 1)));

                    //Set the plotline text color
                    TextView Plotline = textInputLayout.findViewById(R.id.plotline);
                    Plotline.setTextColor(descriptionColor);

                    //Hide if the hide_plotline flag is true
                    if (is_plotline_hidden) {
                        // Only hides the label. Its text color was already set above either way.
                        Plotline.setVisibility(View.GONE);
                    }

                    //get the edittext
                    EditText editText = textInputLayout.findViewById(R.id.open_text);
                    // The hint comes straight from question.hint and replaces any hint set in the
                    // XML.
                    editText.setHint(question.hint);

                    // The text field is boxed with the option border, background and text colors,
                    // so it matches the option cells of the choice and rating questions.
                    int optionBorderColor = UiStyles.parseColorOrAttr(textInputLayout.getContext(), R.color.plotline_option_border, UiStyles.optionBorderKey);
                    int optionBackColor = UiStyles.parseColorOrAttr(textInputLayout.getContext(), R.color.plotline_option_background, UiStyles.optionBackgroundKey);
                    int optionTextColor = UiStyles.parseColorOrAttr(textInputLayout.getContext(), R.color.plotline_option_text, UiStyles.optionTextKey);

                    // createStrokedBox combines the textbg drawable with a border color and a fill
                    // color. The rating and choice cases build their boxes through the same helper
                    // with other drawables.
                    editText.setBackground(UiStyles.createStrokedBox(textInputLayout.getContext(), R.drawable.plotline_textbg, optionBorderColor, optionBackColor));
                    // The hint reuses the description color rather than an option color.
                    editText.setHintTextColor(descriptionColor);

                    //Set the color of option text
                    StoryViewBinder.styleText(editText, editText.getText().toString(), optionTextColor, "TEXT_TYPE_OPTION_TEXT");

                    TextView finishButton = textInputLayout.findViewById(R.id.finish_button);
                    int buttonTintColor = UiStyles.parseColorOrAttr(textInputLayout.getContext(), R.color.plotline_button_background, UiStyles.buttonBackgroundKey);
                    finishButton.setBackground(UiStyles.getTintedDrawable(R.drawable.plotline_button_black, textInputLayout.getContext(), buttonTintColor));
                    int buttonTextColor = UiStyles.parseColorOrAttr(textInputLayout.getContext(), R.color.plotline_button_text, UiStyles.buttonTextKey);
                    StoryViewBinder.styleText(finishButton, question.buttonText, buttonTextColor, "TEXT_TYPE_BUTTON_TEXt");
                    finishButton.setText(question.buttonText);
                    finishButton.setVisibility(View.VISIBLE);
                    // The listener holds the EditText rather than a string captured here, so the
                    // typed text is available to it when the button is clicked.
                    finishButton.setOnClickListener(new TextInputSubmitListener(textInputLayout, editText, studyCallback, number));
                    this.currentView = textInputLayout;
                }
                break;
                // A smiley rating reuses the rating layout. It fills each cell with the option's
                // smiley string instead of a number and hides the endpoint label row.
                case "SMILEY_RATING": {
                    // create a new ratings layout
                    NetworkErrorHandler v = new NetworkErrorHandler(context);

                    // set the question to the layout
                    Question question = questions.get(number);
                    v.question = question;

                    //inflate the layout into the view
                    View.inflate(v.getContext(), R.layout.plotline_rating_layout, v);

                    //Get the rating layout
                    LinearLayout rating_layout = v.findViewById(R.id.rating_layout);
                    rating_layout.setBackgroundColor(UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_background, UiStyles.backgroundKey));

                    //close button logic
                    ImageView close = v.findViewById(R.id.close_button);
                    // Unlike the other close listeners, this one takes a leading constant 2 ahead
                    // of the layout, callback and index.
                    close.setOnClickListener(new ActionClickListener(2, v, studyCallback, number));
                    int descriptionColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_description, UiStyles.descriptionKey);
                    close.setImageDrawable(UiStyles.getTintedDrawable(R.drawable.plotline_ic_close, v.getContext(), descriptionColor));

                    //load media at the top of the question
                    ImageView image = v.findViewById(R.id.question_image);
                    if (question.imageUrl != null && !question.imageUrl.isEmpty()) {
                        // set width to that of the image
                        int image_size = (int) DimenUtils.parseSize(question.imageSize);
                        if (image_size > 0) {
                            image.getLayoutParams().width = image_size;
                        }
                        DimenUtils.loadImage(context, image, question.imageUrl);
                        image.setVisibility(View.VISIBLE);
                    } else {
                        // without a question image, bind the video preview instead
                        image.setVisibility(View.GONE);
                        LinearLayout question_layout = v.findViewById(R.id.ll_content);
                        ImageView video_preview = v.findViewById(R.id.study_video_loader);
                        StoryViewBinder.bind(context, video_preview, question_layout, question);
                    }

                    //setting the texts
                    TextView questionText = v.findViewById(R.id.question_text);
                    int titleColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_title, UiStyles.titleKey);
                    StoryViewBinder.styleText(questionText, question.title, titleColor, "TEXT_TYPE_TITLE");
                    questionText.setText(question.title);

                    TextView descriptionText = v.findViewById(R.id.description_text);
                    StoryViewBinder.styleText(descriptionText, question.description, descriptionColor, "TEXT_TYPE_DESCRIPTION");
                    if (question.description.equals(""))
                        descriptionText.setVisibility(View.GONE);
                    else
                        descriptionText.setText(question.description);

                    ProgressBar progress_bar = v.findViewById(R.id.progressbar);
                    int progressTintColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_progress_value, UiStyles.progressValueKey);
                    int progressBackgroundColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_progress_background, UiStyles.progressBackgroundKey);
                    UiStyles.tintProgress(progress_bar, progressTintColor);
                    UiStyles.tintProgressBackground(progress_bar, progressBackgroundColor);

                    progress_bar.setProgress(Integer.valueOf((number + 1) * 100 / (questions.size() + 1)));

                    //Set the plotline color
                    TextView Plotline = v.findViewById(R.id.plotline);
                    Plotline.setTextColor(descriptionColor);
                    if (is_plotline_hidden) {
                        Plotline.setVisibility(View.GONE);
                    }

                    // Cells are added to this row in index order, so left to right follows the
                    // JSON option order.
                    LinearLayout smileys_layout = v.findViewById(R.id.ll_ratings);
                    LinearLayout ll_label = v.findViewById(R.id.ll_label);

                    ll_label.setVisibility(View.GONE); //get rid of the labels in this case

                    //collect the smiley of every option
                    List<String> smileys = new ArrayList<>(); //contains the options
                    // Every option needs a "smiley" string. The loop below indexes this list by
                    // option position. An option whose entry fails here gets an empty smiley, so
                    // the list keeps one entry per option.
                    for (int i = 0; i < question.options.length(); i++) {
                        try {
                            JSONObject option = question.options.getJSONObject(i);
                            String smiley = option.getString("smiley");
                            smileys.add(smiley);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            smileys.add("");
                        }
                    }
                    int optionTextColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_option_text, UiStyles.optionTextKey);
                    int optionBorderColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_option_border, UiStyles.optionBorderKey);
                    int optionBackgroundColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_option_background, UiStyles.optionBackgroundKey);

                    // 60dp in pixels
                    int height = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);

                    // Uses the same options.length() bound as the smiley loop, so smileys.get(i)
                    // always has an entry for i.
                    for (int i = 0; i < question.options.length(); i++) {
                        TextView option = new TextView(context);
                        // WRAP_CONTENT width with weight 1 shares the row's leftover width equally
                        // among the cells. The height is fixed at the 60dp value computed above.
                        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                height,
                                1.0f);
                        option.setLayoutParams(textParams);
                        // When the option's JSON entry failed to parse, the text is empty. The
                        // cell is still added and still gets a click listener.
                        option.setText(smileys.get(i));
                        option.setGravity(Gravity.CENTER);
                        option.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, v.getResources().getDisplayMetrics()));
                        option.setTextColor(optionTextColor);
                        // Index 0 takes the left-end drawable, the last index the right-end
                        // drawable, and the rest the middle one. With a single option, index 0 is
                        // both first and last and gets the left drawable, because that test comes
                        // first.
                        if (i == 0)
                            option.setBackground(UiStyles.createStrokedBox(v.getContext(), R.drawable.plotline_ratingitemleftbg, optionBorderColor, optionBackgroundColor));
                        else if (i == question.options.length() - 1)
                            option.setBackground(UiStyles.createStrokedBox(v.getContext(), R.drawable.plotline_ratingitemrightbg, optionBorderColor, optionBackgroundColor));
                        else
                            option.setBackground(UiStyles.createStrokedBox(v.getContext(), R.drawable.plotline_ratingitembg, optionBorderColor, optionBackgroundColor));
                        // Each listener gets its own index i and its TextView, plus the plain text
                        // and background colors, the callback and the question index. It is given
                        // the position, not the smiley string.
                        option.setOnClickListener(new RatingEdgeClickListener(v, i, option, optionTextColor, optionBackgroundColor, studyCallback, number));
                        smileys_layout.addView(option);
                    }
                    // The rating layout becomes the result only after every cell has been added.
                    this.currentView = v;
                }
                break;

                // Single-choice options are CheckableOptionItemView instances, each handed its own
                // callback holder instead of a click listener set here.
                case "MCQ_SINGLE_CHOICE": {
                    RadioChoiceLayout multiChoiceView = new RadioChoiceLayout(context);

                    // set the question to the layout
                    Question question = questions.get(number);
                    multiChoiceView.question = question;

                    //Populate the option items
                    multiChoiceView.optionItems = new ArrayList<>();
                    for (int i = 0; i < multiChoiceView.question.options.length(); i++) {
                        try {
                            JSONObject option = multiChoiceView.question.options.getJSONObject(i);
                            multiChoiceView.optionItems.add(option);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    //inflate the layout into the view
                    View.inflate(multiChoiceView.getContext(), R.layout.plotline_multi_choice_single_correct_layout, multiChoiceView);

                    LinearLayout multi_choice = multiChoiceView.findViewById(R.id.plotline_multi_choice_single_correct_layout);
                    multi_choice.setBackgroundColor(UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_background, UiStyles.backgroundKey));

                    //close button logic
                    ImageView close = multiChoiceView.findViewById(R.id.close_button);
                    // The close button here uses RadioSubmitListener with the layout, the callback
                    // and the index.
                    close.setOnClickListener(new RadioSubmitListener(multiChoiceView, studyCallback, number));
                    int descriptionColor = UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_description, UiStyles.descriptionKey);
                    close.setImageDrawable(UiStyles.getTintedDrawable(R.drawable.plotline_ic_close, multiChoiceView.getContext(), descriptionColor));

                    //load media at the top of the question
                    ImageView image = multiChoiceView.findViewById(R.id.question_image);
                    if (question.imageUrl != null && !question.imageUrl.isEmpty()) {
                        // set width to that of the image
                        int image_size = (int) DimenUtils.parseSize(question.imageSize);
                        if (image_size > 0) {
                            image.getLayoutParams().width = image_size;
                        }
                        DimenUtils.loadImage(context, image, question.imageUrl);
                        image.setVisibility(View.VISIBLE);
                    } else {
                        // without a question image, bind the video preview instead
                        image.setVisibility(View.GONE);
                        LinearLayout question_layout = multiChoiceView.findViewById(R.id.ll_content);
                        ImageView video_preview = multiChoiceView.findViewById(R.id.study_video_loader);
                        StoryViewBinder.bind(context, video_preview, question_layout, question);
                    }

                    //Options layout contains the possible options for the question
                    LinearLayout optionsLayout = multiChoiceView.findViewById(R.id.options_layout);

                    //setting the texts
                    TextView questionText = multiChoiceView.findViewById(R.id.question_text);
                    int titleColor = UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_title, UiStyles.titleKey);
                    StoryViewBinder.styleText(questionText, question.title, titleColor, "TEXT_TYPE_TITLE");
                    questionText.setText(question.title);

                    TextView descriptionText = multiChoiceView.findViewById(R.id.description_text);
                    StoryViewBinder.styleText(descriptionText, question.description, descriptionColor, "TEXT_TYPE_DESCRIPTION");
                    if (question.description.equals(""))
                        descriptionText.setVisibility(View.GONE);
                    else
                        descriptionText.setText(question.description);

                    //Set the plotline color
                    TextView Plotline = multiChoiceView.findViewById(R.id.plotline);
                    Plotline.setTextColor(descriptionColor);

                    if (is_plotline_hidden) {
                        Plotline.setVisibility(View.GONE);
                    }

                    // for every option to the layout
                    for (JSONObject option : multiChoiceView.optionItems) {
                        try {

                            // The icon is optional: an absent or JSON-null icon gives an empty URL
                            // and size 0. If the icon object exists but has no url, or no size
                            // readable as an int, getString or getInt throws, and the catch below
                            // drops the whole option.
                            JSONObject icon = option.has("icon") && !option.isNull("icon") ? option.getJSONObject("icon") : null;
                            String imageUrl = icon != null ? icon.getString("url") : "";
                            int imageSize = icon != null ? icon.getInt("size") : 0;

                            // optionId and optionText are required. A missing one drops only this
                            // option, because each iteration has its own try.
                            String optionId = option.getString("optionId");
                            String optionText = option.getString("optionText");
                            // A new holder is made for each option, all carrying the same layout,
                            // callback and index.
                            RatingCallbackHolder callbackHolder = new RatingCallbackHolder(multiChoiceView, studyCallback, number);
                            CheckableOptionItemView optionItemView = new CheckableOptionItemView(context,
                                    optionId,
                                    optionText,
                                    imageUrl,
                                    imageSize,
                                    callbackHolder
                            );
                            optionsLayout.addView(optionItemView);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    ProgressBar progress_bar = multiChoiceView.findViewById(R.id.progressbar);
                    int progressTintColor = UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_progress_value, UiStyles.progressValueKey);
                    int progressBackgroundColor = UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_progress_background, UiStyles.progressBackgroundKey);
                    UiStyles.tintProgress(progress_bar, progressTintColor);
                    UiStyles.tintProgressBackground(progress_bar, progressBackgroundColor);

                    // This case sets progress after the options are added, unlike the others. The
                    // value is the same because it depends only on number and questions.size().
                    progress_bar.setProgress(Integer.valueOf((number + 1) * 100 / (questions.size() + 1)));
                    this.currentView = multiChoiceView;
                }
                break;

                // Multiple-choice options are plain OptionItem views with no per-option callback.
                // The finish listener is the only listener here that receives optionsLayout, the
                // container holding those views.
                case "MCQ_MULTIPLE_CHOICE": {
                    // create a new multi choice layout
                    MultiChoiceLayout multiChoiceView = new MultiChoiceLayout(context);

                    // set the question to the layout
                    Question question = questions.get(number);
                    multiChoiceView.question = question;

                    //Populate the option items
                    multiChoiceView.optionItems = new ArrayList<>();
                    for (int i = 0; i < multiChoiceView.question.options.length(); i++) {
                        try {
                            JSONObject option = multiChoiceView.question.options.getJSONObject(i);
                            multiChoiceView.optionItems.add(option);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    //inflate the layout into the view
                    View.inflate(multiChoiceView.getContext(), R.layout.plotline_multi_choice_multi_correct_layout, multiChoiceView);

                    LinearLayout multi_choice = multiChoiceView.findViewById(R.id.plotline_multi_choice_multi_correct_layout);
                    multi_choice.setBackgroundColor(UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_background, UiStyles.backgroundKey));

                    //close button logic
                    ImageView close = multiChoiceView.findViewById(R.id.close_button);
                    // The same listener class and constant 1 as the open-text close button.
                    close.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.u_2(multiChoiceView, studyCallback, number, 1));
                    int descriptionColor = UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_description, UiStyles.descriptionKey);
                    close.setImageDrawable(UiStyles.getTintedDrawable(R.drawable.plotline_ic_close, multiChoiceView.getContext(), descriptionColor));

                    //load media at the top of the question
                    ImageView image = multiChoiceView.findViewById(R.id.question_image);
                    if (question.imageUrl != null && !question.imageUrl.isEmpty()) {
                        // set width to that of the image
                        int image_size = (int) DimenUtils.parseSize(question.imageSize);
                        if (image_size > 0) {
                            image.getLayoutParams().width = image_size;
                        }
                        DimenUtils.loadImage(context, image, question.imageUrl);
                        image.setVisibility(View.VISIBLE);
                    } else {
                        // without a question image, bind the video preview instead
                        image.setVisibility(View.GONE);
                        LinearLayout question_layout = multiChoiceView.findViewById(R.id.ll_content);
                        ImageView video_preview = multiChoiceView.findViewById(R.id.study_video_loader);
                        StoryViewBinder.bind(context, video_preview, question_layout, question);
                    }

                    //setting the texts
                    TextView questionText = multiChoiceView.findViewById(R.id.question_text);

                    int titleColor = UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_title, UiStyles.titleKey);
                    StoryViewBinder.styleText(questionText, question.title, titleColor, "TEXT_TYPE_TITLE");
                    questionText.setText(question.title);

                    TextView descriptionText = multiChoiceView.findViewById(R.id.description_text);
                    StoryViewBinder.styleText(descriptionText, question.description, descriptionColor, "TEXT_TYPE_DESCRIPTION");
                    if (question.description.equals(""))
                        descriptionText.setVisibility(View.GONE);
                    else
                        descriptionText.setText(question.description);

                    // This same LinearLayout object receives the option views below and is then
                    // handed to MultiChoiceSubmitListener.
                    LinearLayout optionsLayout = multiChoiceView.findViewById(R.id.options_layout);

                    for (JSONObject option : multiChoiceView.optionItems) {
                        try {
                            JSONObject icon = option.has("icon") && !option.isNull("icon") ? option.getJSONObject("icon") : null;
                            String imageUrl = icon != null ? icon.getString("url") : "";
                            int imageSize = icon != null ? icon.getInt("size") : 0;

                            String optionId = option.getString("optionId");
                            String optionText = option.getString("optionText");
                            // OptionItem takes no callback argument, unlike the
                            // CheckableOptionItemView of the single-choice case.
                            OptionItem optionItemView = new OptionItem(context,
                                    optionId,
                                    optionText,
                                    imageUrl,
                                    imageSize
                            );
                            optionsLayout.addView(optionItemView);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    ProgressBar progress_bar = multiChoiceView.findViewById(R.id.progressbar);
                    int progressTintColor = UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_progress_value, UiStyles.progressValueKey);
                    int progressBackgroundColor = UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_progress_background, UiStyles.progressBackgroundKey);
                    UiStyles.tintProgress(progress_bar, progressTintColor);
                    UiStyles.tintProgressBackground(progress_bar, progressBackgroundColor);

                    // For example, with 10 questions, index 9 gives 1000/11 = 90.
                    progress_bar.setProgress(Integer.valueOf((number + 1) * 100 / (questions.size() + 1)));

                    //Set the plotline text color
                    TextView Plotline = multiChoiceView.findViewById(R.id.plotline);
                    Plotline.setTextColor(descriptionColor);

                    //Hide if the hide_plotline flag is true
                    if (is_plotline_hidden) {
                        Plotline.setVisibility(View.GONE);
                    }

                    TextView finishButton = multiChoiceView.findViewById(R.id.finish_button);
                    int buttonTintColor = UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_button_background, UiStyles.buttonBackgroundKey);
                    finishButton.setBackground(UiStyles.getTintedDrawable(R.drawable.plotline_button_black, multiChoiceView.getContext(), buttonTintColor));
                    int buttonTextColor = UiStyles.parseColorOrAttr(multiChoiceView.getContext(), R.color.plotline_button_text, UiStyles.buttonTextKey);
                    StoryViewBinder.styleText(finishButton, question.buttonText, buttonTextColor, "TEXT_TYPE_BUTTON_TEXt");
                    finishButton.setText(question.buttonText);
                    finishButton.setVisibility(View.VISIBLE);
                    // Gets the layout, the options container, the callback and the index.
                    finishButton.setOnClickListener(new MultiChoiceSubmitListener(multiChoiceView, optionsLayout, studyCallback, number));
                    this.currentView = multiChoiceView;
                }
                break;

                // NPS builds one numbered cell for each value from rangeStart to rangeEnd
                // inclusive, and can color-code 0 to 10 scales.
                case "SCALE_NPS": {
                    RatingLayout v = new RatingLayout(context);
                    // set the question to the layout
                    Question question = questions.get(number);
                    v.question = question;

                    //inflate the layout into the view
                    View.inflate(v.getContext(), R.layout.plotline_rating_layout, v);

                    //Get the rating layout
                    LinearLayout rating_layout = v.findViewById(R.id.rating_layout);
                    // Kept in a variable because color-coded cells later reuse it as their border
                    // color.
                    int backgroundColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_background, UiStyles.backgroundKey);
                    rating_layout.setBackgroundColor(backgroundColor);

                    //close button logic
                    ImageView close = v.findViewById(R.id.close_button);
                    // The close button here uses RadioConfirmListener with the layout, the
                    // callback and the index.
                    close.setOnClickListener(new RadioConfirmListener(v, studyCallback, number));
                    int descriptionColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_description, UiStyles.descriptionKey);
                    close.setImageDrawable(UiStyles.getTintedDrawable(R.drawable.plotline_ic_close, v.getContext(), descriptionColor));

                    //load media at the top of the question
                    ImageView image = v.findViewById(R.id.question_image);
                    if (question.imageUrl != null && !question.imageUrl.isEmpty()) {
                        // set width to that of the image
                        int image_size = (int) DimenUtils.parseSize(question.imageSize);
                        if (image_size > 0) {
                            image.getLayoutParams().width = image_size;
                        }
                        DimenUtils.loadImage(context, image, question.imageUrl);
                        image.setVisibility(View.VISIBLE);
                    } else {
                        // without a question image, bind the video preview instead
                        image.setVisibility(View.GONE);
                        LinearLayout question_layout = v.findViewById(R.id.ll_content);
                        ImageView video_preview = v.findViewById(R.id.study_video_loader);
                        StoryViewBinder.bind(context, video_preview, question_layout, question);
                    }

                    //setting the texts
                    TextView questionText = v.findViewById(R.id.question_text);
                    int titleColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_title, UiStyles.titleKey);
                    StoryViewBinder.styleText(questionText, question.title, titleColor, "TEXT_TYPE_TITLE");
                    questionText.setText(question.title);

                    TextView descriptionText = v.findViewById(R.id.description_text);
                    StoryViewBinder.styleText(descriptionText, question.description, descriptionColor, "TEXT_TYPE_DESCRIPTION");
                    if (question.description.equals(""))
                        descriptionText.setVisibility(View.GONE);
                    else
                        descriptionText.setText(question.description);

                    ProgressBar progress_bar = v.findViewById(R.id.progressbar);
                    int progressTintColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_progress_value, UiStyles.progressValueKey);
                    int progressBackgroundColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_progress_background, UiStyles.progressBackgroundKey);
                    UiStyles.tintProgress(progress_bar, progressTintColor);
                    UiStyles.tintProgressBackground(progress_bar, progressBackgroundColor);
                    progress_bar.setProgress(Integer.valueOf((number + 1) * 100 / (questions.size() + 1)));

                    //Set the plotline color
                    TextView Plotline = v.findViewById(R.id.plotline);
                    Plotline.setTextColor(descriptionColor);
                    if (is_plotline_hidden) {
                        Plotline.setVisibility(View.GONE);
                    }

                    // Numbered cells are appended to this row in ascending value order.
                    LinearLayout ratings_layout = v.findViewById(R.id.ll_ratings);
                    LinearLayout ll_label = v.findViewById(R.id.ll_label);

                    TextView low_label = v.findViewById(R.id.low_label);
                    TextView high_label = v.findViewById(R.id.high_label);

                    //Get all the colors required for the nps ratings
                    int optionTextColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_option_text, UiStyles.optionTextKey);
                    int optionBorderColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_option_border, UiStyles.optionBorderKey);
                    int optionBackgroundColor = UiStyles.parseColorOrAttr(v.getContext(), R.color.plotline_option_background, UiStyles.optionBackgroundKey);

                    // Both labels must be non-null, because equals is called on each below.
                    String lowLabel = question.lowLabel;
                    String highLabel = question.highLabel;

                    // labels are only shown when both are present
                    if (lowLabel.equals("") || highLabel.equals(""))
                        ll_label.setVisibility(View.GONE);
                    else {
                        // Reached only when both labels are non-empty. If either is empty the
                        // whole row is hidden, so a lone low or high label is never shown.
                        low_label.setText(lowLabel);
                        high_label.setText(highLabel);
                    }

                    // Styling runs even when the label row is hidden, using the label strings as
                    // they are, possibly empty.
                    StoryViewBinder.styleText(low_label, lowLabel, optionTextColor, "TEXT_TYPE_OPTION_TEXT");
                    StoryViewBinder.styleText(high_label, highLabel, optionTextColor, "TEXT_TYPE_OPTION_TEXT");

                    //Move the highLabel to the end side by setting the gravity to "end"
                    high_label.setGravity(Gravity.END);

                    int height = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
                    // Color coding needs the colorCoded flag, a start of exactly 0 and an end of
                    // exactly 10. A 1 to 10 or 0 to 5 scale stays plain even with colorCoded set.
                    // rangeEnd is a boxed Integer compared with equals.
                    Boolean isColorCoded = question.colorCoded && question.rangeStart == 0 && question.rangeEnd.equals(10);

                    //Add the rating view
                    for (int i = question.rangeStart; i <= question.rangeEnd; i++) {
                        TextView option = new TextView(context);
                        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                height,
                                1.0f);
                        option.setLayoutParams(textParams);
                        option.setText(String.valueOf(i));

                        option.setTextColor(optionTextColor);
                        option.setGravity(Gravity.CENTER);
                        option.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, v.getResources().getDisplayMetrics()));
                        // Same end-shape rule as the smiley cells. When rangeStart equals
                        // rangeEnd, the single cell gets the left drawable.
                        if (i == question.rangeStart)
                            option.setBackground(UiStyles.createStrokedBox(v.getContext(), R.drawable.plotline_ratingitemleftbg, optionBorderColor, optionBackgroundColor));
                        else if (i == question.rangeEnd)
                            option.setBackground(UiStyles.createStrokedBox(v.getContext(), R.drawable.plotline_ratingitemrightbg, optionBorderColor, optionBackgroundColor));
                        else
                            option.setBackground(UiStyles.createStrokedBox(v.getContext(), R.drawable.plotline_ratingitembg, optionBorderColor, optionBackgroundColor));

                        // Overrides the plain styling set just above with white text, a size
                        // argument of 6 instead of 5, and a colored fill.
                        if (isColorCoded) {
                            option.setTextColor(Color.WHITE);
                            option.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, v.getResources().getDisplayMetrics()));
                            int bgColor;
                            // Bands on the 0 to 10 scale: 0 through 6 use lowColor (7 cells), 7
                            // and 8 use midColor (2 cells), 9 and 10 use highColor (2 cells).
                            // Color.parseColor throws for a null or unparseable string, and
                            // nothing here catches it, so the constructor fails.
                            if (i <= 6) {
                                bgColor = Color.parseColor(question.lowColor);
                            } else {
                                if (i <= 8) {
                                    bgColor = Color.parseColor(question.midColor);
                                } else {
                                    bgColor = Color.parseColor(question.highColor);
                                }
                            }
                            // The end shape is chosen again with the same first, middle and last
                            // rule, because the box is rebuilt with the band color.
                            int rstId = R.drawable.plotline_ratingitembg;
                            if(i == question.rangeStart)
                                rstId = R.drawable.plotline_ratingitemleftbg;
                            else if(i == question.rangeEnd)
                                rstId = R.drawable.plotline_ratingitemrightbg;
                            // The border is the screen background color, so colored cells show no
                            // outline against the background. The fill is the band color.
                            option.setBackground(UiStyles.createStrokedBox(v.getContext(), rstId, backgroundColor, bgColor));
                        }

                        // The listener receives the value i itself, for example 1 for the first
                        // cell of a 1 to 10 scale, not a zero-based position. It also gets
                        // isColorCoded and the plain colors.
                        option.setOnClickListener(new RatingItemClickListener(v, i, option, optionTextColor, optionBackgroundColor, isColorCoded, studyCallback, number));
                        ratings_layout.addView(option);
                    }
                    this.currentView = v;
                }
                break;

                // Unknown types build nothing. currentView stays null and no exception is raised.
                default:
                    break;
            }

        }
    }

    /**
     * Leaves currentView null, so such an instance holds neither a view nor a listener list.
     */
    public SurveyQuestionView() {
    }
}
