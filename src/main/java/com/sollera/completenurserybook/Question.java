package com.sollera.completenurserybook;

import java.util.List;

/**
 * One quiz question: the name spoken in "Which one is ...", the drawable name of the right picture,
 * and the four pictures offered.
 */
public class Question {

	private final String quesImg;
	private final String answer;
	private final List<String> questionOptions;

	public Question(String quesImg, String answer, List<String> questionOptions) {
		this.quesImg = quesImg;
		this.answer = answer;
		this.questionOptions = questionOptions;
	}

	public String getQuesImg() {
		return quesImg;
	}

	public String getAnswer() {
		return answer;
	}

	public List<String> getQuestionOptions() {
		return questionOptions;
	}
}
