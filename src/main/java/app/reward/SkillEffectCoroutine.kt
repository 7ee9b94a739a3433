package app.reward

import com.renretro.dorneren.pet.skill.SkillView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.random.Random

class SkillEffectCoroutine(private val flow: Flow<List<MotionState>>, private val view: SkillView) {
    suspend fun run() {
        // Suspends until the flow completes. Each emitted list is added to the effects already on
        // the view.
        flow.collect {
            view.effects += it
        }
    }
}

/**
 * Particles of a playing skill: while the skill's time lasts (endTime less its 9000 ms margin),
 * every 80 ms one rises from a random point along the bottom of the view, drawing a random one of
 * the view's frames.
 */
fun skillEffectFlow(view: SkillView): Flow<List<MotionState>> = flow {
    while (System.currentTimeMillis() <= view.endTime - 9000L && view.frames.isNotEmpty()) {
        val startX = Random.nextInt(view.width.coerceAtLeast(1)).toFloat()
        emit(listOf(PetMotionFactory.createFallMotion(view.width / 4, Random.nextInt(view.frames.size), startX, view.height.toFloat())))
        delay(80)
    }
}

/**
 * Generates the particles of [view]'s skill off the main thread and adds them to the view in its
 * scope.
 */
fun launchSkillEffects(view: SkillView): Job =
    view.scope.launch { SkillEffectCoroutine(skillEffectFlow(view).flowOn(Dispatchers.Default), view).run() }
