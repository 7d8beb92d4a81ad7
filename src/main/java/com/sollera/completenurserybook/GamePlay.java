package com.sollera.completenurserybook;

import java.util.List;

/**
 * A quiz game: its questions, how many rounds it lasts, and the answers counted so far.
 */
public class GamePlay {

	private List<Question> questions;
	private int numRounds;
	private int round = 0;
	int rightAnswers = 0;
	int wrongAnswers = 0;

	public void setQuestions(List<Question> questions) {
		this.questions = questions;
	}

	public void setNumRounds(int numRounds) {
		this.numRounds = numRounds;
	}

	/** Hands out the next question not yet asked, which starts the next round. */
	public Question getNextQuestion() {
		return questions.get(round++);
	}

	/** True once the last round's question has been handed out. */
	public boolean isGameOver() {
		return round >= numRounds;
	}

	public void incrementRightAnswers() {
		rightAnswers++;
	}

	public void incrementWrongAnswers() {
		wrongAnswers++;
	}
}
