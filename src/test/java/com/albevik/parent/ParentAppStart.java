package com.albevik.parent;

import com.albevik.growthcompass4.TeacherAppStart;

import org.junit.runner.RunWith;

import testsupport.ParentAppRunner;

/**
 * The start command of the parent/student app: the teacher app's start, run in the program whose
 * package ends in ".parent" (the login page then reads 家长端).
 * {@code mvn -q test -Dtest=ParentAppStart -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(ParentAppRunner.class)
public class ParentAppStart extends TeacherAppStart {
}
