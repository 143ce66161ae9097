package com.meldelix.words2.dependency.domain;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.dependency.data.DependencyRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks task states driven by the EOS config, user data and submitted moves. All task state is
 * rebuilt from scratch whenever clearAllDependencies runs.
 */
@Singleton
public class DependencyManager implements EventBus.IEventHandler {
    private static final String tag = DependencyManager.class.getSimpleName();

    private EventBus eventBus;
    private DependencyRepository dependencyRepository;
    private DependencyEOSConfig eosConfig;

    protected boolean eosConfigLoaded;
    private boolean userDataFetched;
    /**
     * A map of task ID to pre-conditions.
     */
    private Map<String, List<IDependencyTaskPrecondition>> preconditionsByTaskId;

    /**
     * A map of task ID to Task State.
     */
    private Map<String, DependencyTaskState> taskStates;

    /**
     * A map of task ID that relies on other tasks.
     * The key is the ID of a task, the value is a set of task that relies on that ID.
     */
    private Map<String, Set<String>> dependentsByTaskId;

    public enum DependencyTaskState {
        Invalid,    // The task is unknown or the config is not loaded.
        Pending,    // The task is registered but not evaluated yet.
        Blocked,    // One or more preconditions are not satisfied.
        Ready,      // The task is safe to start.
        Finished    // The task is done.
    }

    @Inject
    public DependencyManager(DependencyRepository dependencyRepository, DependencyEOSConfig eosConfig, EventBus eventBus) {
        this.dependencyRepository = dependencyRepository;
        this.eosConfig = eosConfig;
        this.eventBus = eventBus;

        this.preconditionsByTaskId = new HashMap<>();
        this.taskStates = new HashMap<>();
        this.dependentsByTaskId = new HashMap<>();

        eosConfigLoaded = false;
        userDataFetched = false;
    }

    /**
     * The order matters here. Clearing comes first, then the events are registered before the
     * config load is tried. If EOS is not yet assigned, the load fails and EOS_ASSIGN_SUCCEEDED
     * retries it later.
     */
    public void initialize() {
        this.clearAllDependencies();
        this.dependencyRepository.initialize();

        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        this.eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
        this.eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
        this.initializeDependencies();
    }

    /**
     * Loads the config only once per session and stops listening for EOS after a success. Finished
     * tasks are marked only once both config and user data exist; whichever arrives second
     * triggers it.
     */
    public void initializeDependencies() {
        if (this.eosConfigLoaded) {
            return;
        }
        this.eosConfigLoaded = this.eosConfig.initialize();
        if (this.eosConfigLoaded) {
            for (String taskId : this.eosConfig.getTaskIds()) {
                this.setupDependenciesForTaskId(taskId);
            }
            this.eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        }
        if (this.userDataFetched) {
            this.markFinishedTasks();
        }
    }

    /**
     * Clears everything and listens again, so the next login repeats the EOS and user-data
     * loading.
     */
    public void onLogout() {
        this.userDataFetched = false;
        this.clearAllDependencies();

        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        this.eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
        this.eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
    }

    /**
     * Does nothing until the config is loaded. After running, it stops listening for user data, so
     * it runs once per session.
     */
    public void markFinishedTasks() {
        if (!this.eosConfigLoaded) {
            return;
        }

        W2ComponentProvider.get().provideEconomyManager().setupProductDependentFtueTasks();
        eventBus.deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                this.initializeDependencies();
                break;
            case USER_DATA_FETCH_COMPLETED:
                this.userDataFetched = true;
                this.markFinishedTasks();
                break;
            case GAME_MOVE_SUBMITTED:
                this.dependencyRepository.incrementMovesSubmitted();
                break;
            default:
                break;
        }
    }

    /**
     * Resetting eosConfigLoaded lets initializeDependencies load the config again.
     */
    public void clearAllDependencies() {
        this.preconditionsByTaskId = new HashMap<>();
        this.taskStates = new HashMap<>();
        this.dependentsByTaskId = new HashMap<>();
        this.eosConfig.clear();
        this.eosConfigLoaded = false;
    }

    public List<IDependencyPrecondition> getPreconditions(final String taskId) {
        return this.eosConfig.getPreconditions(taskId);
    }

    /**
     * This happens only once per task Id, for EOS.
     * It will set up all the dependencies and the starting state of the task.
     *
     * @param taskId
     */
    public void setupDependenciesForTaskId(final String taskId) {
        // taskId must come from eosConfig.getTaskIds(). For any other id, getPreconditions returns
        // null.
        List<IDependencyPrecondition> preconditions = this.getPreconditions(taskId);
        boolean allPreconditionsSatisfied = true;
        boolean hasPreconditions = !preconditions.isEmpty();

        for (IDependencyPrecondition precondition : preconditions) {
            if (!precondition.isSatisfied()) {
                allPreconditionsSatisfied = false;
            }
            // Builds the reverse map from a watched task to the tasks that wait on it. If "b" has
            // a MovesSince on "a", dependentsByTaskId gets "a" -> {"b"}.
            String dependentTaskId = precondition.getDependentTaskId();
            if (!TextUtils.isEmpty(dependentTaskId)) {
                if (!this.dependentsByTaskId.containsKey(dependentTaskId)) {
                    this.dependentsByTaskId.put(dependentTaskId, new HashSet<String>());
                }
                this.dependentsByTaskId.get(dependentTaskId).add(taskId);
            }
        }

        if (hasPreconditions) {
            // Task has dependencies, starts as Blocked or ready.
            this.setTaskState(allPreconditionsSatisfied ? DependencyTaskState.Ready : DependencyTaskState.Blocked, taskId);
        } else {
            // Task has no dependency, starts as ready.
            this.setTaskState(DependencyTaskState.Ready, taskId);
        }
    }

    /**
     * A convenient method to register dependency tasks to dependency manager.
     * The task starts in the Pending state.
     *
     * @param precondition The precondition for the task.
     * @param taskId
     */
    public void addTask(final IDependencyTaskPrecondition precondition, final String taskId) {
        // Several preconditions may register under the same taskId, and all of them receive the
        // callbacks. Because states only move forward, a task already past Pending keeps its
        // state.
        this.addTask(precondition, taskId, DependencyTaskState.Pending);
    }

    public void addTask(final IDependencyTaskPrecondition precondition, final String taskId, DependencyTaskState state) {
        if (!this.preconditionsByTaskId.containsKey(taskId)) {
            this.preconditionsByTaskId.put(taskId, new ArrayList<IDependencyTaskPrecondition>());
        }

        this.preconditionsByTaskId.get(taskId).add(precondition);
        this.setTaskState(state, taskId);
    }

    public void finishTask(String taskId) {
        DependencyTaskState currentState = this.getTaskState(taskId);
        // The comparison relies on the enum declaration order. Finishing from any state is allowed
        // and only logs a warning.
        if (currentState.ordinal() < DependencyTaskState.Ready.ordinal()) {
            Log.w(tag, "Finishing a task that's not ready yet");
        }
        this.setTaskState(DependencyTaskState.Finished, taskId);
    }

    public DependencyTaskState getTaskState(final String taskId) {
        // Until the config loads, every task reports Invalid, including tasks set through addTask.
        if (!this.eosConfigLoaded) {
            return DependencyTaskState.Invalid;
        }

        DependencyTaskState state = this.taskStates.get(taskId);
        return (null != state ? state : DependencyTaskState.Invalid);
    }

    /**
     * Transitions only move forward in enum order, and repeating the current state is a no-op. For
     * example, Blocked to Ready is allowed, but Ready to Blocked is ignored.
     */
    private void setTaskState(DependencyTaskState state, String taskId) {
        DependencyTaskState currentState = this.getTaskState(taskId);
        if (currentState == state) {
            return;
        } else if (currentState.ordinal() > state.ordinal()) {
            // Moving backwards, you're not supposed to do that.
            String.format("Can't make state change backwards from state %s to state %s", currentState.name(), state.name());
            return;
        } else if (currentState == DependencyTaskState.Finished) {
            // From finished state, you can't move forward anymore.
            String.format("Can't make state change for finished task to state %s", state.name());
            return;
        }
        this.taskStates.put(taskId, state);
        String.format("Task: %s state change from: %s to %s", taskId, currentState.name(), state.name());

        List<IDependencyTaskPrecondition> preconditionsToTriggers = this.preconditionsByTaskId.get(taskId);
        // Callbacks go to the preconditions registered under this task id, which are the ones
        // watching this task, not the ones gating it.
        if (state == DependencyTaskState.Ready) {
            if (null != preconditionsToTriggers) {
                for (IDependencyTaskPrecondition precondition : preconditionsToTriggers) {
                    precondition.onTaskReady(taskId);
                }
            }
        } else if (state == DependencyTaskState.Finished) {
            if (null != preconditionsToTriggers) {
                for (IDependencyTaskPrecondition precondition : preconditionsToTriggers) {
                    precondition.onTaskFinished(taskId);
                }
            }

            // Dependents are refreshed after onTaskFinished so that baselines are already
            // recorded. With "moves": 0, the dependent becomes Ready at once, because 0 >= 0.
            this.updateTaskDependents(taskId);
        }
    }

    /**
     * Marks the dependent tasks as we've finished this task.
     *
     * @param taskId
     */
    public void updateTaskDependents(final String taskId) {
        if (!this.isTaskFinished(taskId)) {
            // If it's not finished, don't do anything
            return;
        }

        Set<String> dependentTaskIds = this.dependentsByTaskId.get(taskId);
        if (null != dependentTaskIds) {
            for (String dependentTaskId : dependentTaskIds) {
                // Check the state and conditions for each dependent tasks
                this.refreshTaskState(dependentTaskId);
            }
        }
    }

    /**
     * Tasks without config preconditions are left as they are. Forward-only transitions mean a
     * Ready task never drops back to Blocked here.
     */
    private void refreshTaskState(String taskId) {
        List<IDependencyPrecondition> preconditionsToTriggers = this.getPreconditions(taskId);
        if (!ListUtils.isEmpty(preconditionsToTriggers)) {
            boolean allSatisfied = true;
            for (IDependencyPrecondition precondition : preconditionsToTriggers) {
                if (!precondition.isSatisfied()) {
                    allSatisfied = false;
                    break;
                }
            }

            this.setTaskState(allSatisfied ? DependencyTaskState.Ready : DependencyTaskState.Blocked, taskId);
        }
    }

    /**
     * Returns whether a task is ready to be activated.
     */
    public boolean isTaskReady(String taskId) {
        // Moves do not push state changes, so readiness is re-evaluated lazily here. A Blocked
        // task turns Ready once its move count is reached.
        DependencyTaskState state = this.getTaskState(taskId);
        if (state == DependencyTaskState.Ready) {
            return true;
        } else if (state == DependencyTaskState.Finished) {
            return false;
        }

        // Don't know if ready or was blocked, in any case, let's re-evaluate.
        this.refreshTaskState(taskId);

        return (this.getTaskState(taskId) == DependencyTaskState.Ready);
    }

    public boolean isTaskFinished(String taskId) {
        return (this.getTaskState(taskId) == DependencyTaskState.Finished);
    }
}
